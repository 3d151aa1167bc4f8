// Stands in for Play services' dynamic module versions; there is no Play services app here, so no remote module.
package modules

import android.content.Context
import storage.VersionSelection

object ModuleVersions {
    /** The MODULE_VERSION of the module descriptor that the app ships, or 0. */
    @JvmStatic
    fun localVersion(context: Context, moduleId: String): Int = try {
        Class.forName("com.google.android.gms.dynamite.descriptors.$moduleId.ModuleDescriptor", false, context.classLoader)
            .getDeclaredField("MODULE_VERSION").getInt(null)
    } catch (e: ReflectiveOperationException) {
        0
    }

    @JvmStatic
    fun remoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int = 0
}

interface VersionSource {
    fun localVersion(context: Context, moduleId: String): Int
    fun remoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int
}

interface VersionPolicy {
    fun selectModule(context: Context, apiKey: String, providerInstaller: VersionSource): VersionSelection
}
