/*
 * Checks how transformSurfaceConfig classifies a format and size against one fixed size
 * definition, for camera type 0 and for type 1.
 */
package androidx.camera.core.impl;

import static org.junit.Assert.assertEquals;

import android.graphics.ImageFormat;
import android.util.Size;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurfaceConfigTest {
    /**
     * One definition serves both tests; four of its sizes are looked up through maps keyed by
     * format 35.
     */
    private final SurfaceSizeDefinition definition = new SurfaceSizeDefinition(new Size(640, 480), Collections.singletonMap(35, new Size(1280, 720)),
            new Size(1920, 1080), Collections.singletonMap(35, new Size(2560, 1440)), new Size(3840, 2160),
            Collections.singletonMap(35, new Size(4000, 3000)), Collections.singletonMap(35, new Size(8000, 6000)));

    @Test
    public void surfaceSizesAreClassified() {
        assertEquals(SurfaceConfig.create(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.PREVIEW), SurfaceConfig.transformSurfaceConfig(0, ImageFormat.YUV_420_888, new Size(1280, 720), definition));
        // 320x240 fits under 640x480, the smallest size in the definition, so VGA is expected;
        // toString also shows stream use case 0.
        assertEquals("SurfaceConfig{configType=PRIV, configSize=VGA, streamUseCase=0}",
                SurfaceConfig.transformSurfaceConfig(0, ImageFormat.PRIVATE, new Size(320, 240), definition).toString());
        assertEquals(SurfaceConfig.ConfigSize.MAXIMUM, SurfaceConfig.transformSurfaceConfig(0, 35, new Size(4000, 3000), definition).configSize);
        assertEquals(SurfaceConfig.ConfigSize.ULTRA_MAXIMUM, SurfaceConfig.transformSurfaceConfig(0, 35, new Size(8000, 6000), definition).configSize);
        // 9000x6000 is wider than the largest size, 8000x6000, so nothing fits and NOT_SUPPORT is
        // expected.
        assertEquals(SurfaceConfig.ConfigSize.NOT_SUPPORT, SurfaceConfig.transformSurfaceConfig(0, 35, new Size(9000, 6000), definition).configSize);
    }

    @Test
    public void concurrentCameraTypeUses720pAnd1440pOnly() {
        // Type 1 knows only the 720p and 1440p classes: 640x480 falls to s720p, 1920x1080 to
        // s1440p, and 3840x2160 exceeds both.
        assertEquals(SurfaceConfig.ConfigSize.s720p, SurfaceConfig.transformSurfaceConfig(1, 35, new Size(640, 480), definition).configSize);
        assertEquals(SurfaceConfig.ConfigSize.s1440p, SurfaceConfig.transformSurfaceConfig(1, 35, new Size(1920, 1080), definition).configSize);
        assertEquals(SurfaceConfig.ConfigSize.NOT_SUPPORT, SurfaceConfig.transformSurfaceConfig(1, 35, new Size(3840, 2160), definition).configSize);
    }
}
