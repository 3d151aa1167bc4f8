/*
 * Collects navigation options; launchSingleTop stays false until set.
 */
package app.functions

/** Navigation options being built: whether the destination launches as single top. */
class NavOptionsBuilder {
    @JvmField var launchSingleTop = false
}
