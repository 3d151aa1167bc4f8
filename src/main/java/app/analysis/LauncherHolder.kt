/*
 * launcher stays null until set, and DisposeAction skips the unregister while it is null.
 */
package app.analysis

import app.activity.ActivityResults

/** Holds the launcher of the current registration, so that its disposal can unregister it. */
class LauncherHolder {
    var launcher: ActivityResults.Launcher? = null
}
