/*
 * Each flag pairs a string key with a boolean default; only one flag is declared.
 */
package app.analytics

/** Measurement feature flags with their defaults. */
object Flags {
    class Flag(val name: String, val defaultValue: Boolean)

    @JvmField val DEFERRED_DEEP_LINK_GBRAID = Flag("deferred_deep_link_gbraid", true)
}
