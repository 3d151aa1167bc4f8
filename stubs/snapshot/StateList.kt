// Stand-in for Compose's snapshot state list.
package snapshot

/**
 * This is a plain ArrayList, so its changes are not recorded in snapshots as they are for
 * Compose's SnapshotStateList.
 */
class StateList : ArrayList<Any?>()
