/*
 * Checks that AppVersionUtils.getAppVersion returns the installed versionCode as text, and an
 * empty string when the context names a package the package manager doesn't know.
 */
package mlkit

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AppVersionUtilsTest {
    @Test
    fun versionCodeOrEmptyForAnUnknownPackage() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString(), AppVersionUtils.getAppVersion(app))
        assertEquals("", AppVersionUtils.getAppVersion(object : android.content.ContextWrapper(app) {
            override fun getPackageName() = "no.such.app"
        }))
    }
}
