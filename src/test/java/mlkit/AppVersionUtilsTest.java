package mlkit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppVersionUtilsTest {
    @Test
    public void versionCodeAsTextOrEmptyForAnUnknownPackage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        int code = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals(String.valueOf(code), AppVersionUtils.getAppVersion(app));
        assertEquals("", AppVersionUtils.getAppVersion(new ContextWrapper(app) {
            @Override public String getPackageName() { return "no.such.app"; }
        }));
    }
}
