package androidx.camera.core.impl;

import android.graphics.ImageFormat;
import android.util.Size;

import sizes.SizeUtil;

/**
 * Describes a surface by its {@link m1_2} config type, its {@link l1_2} config size and its
 * stream use case.
 */
public final class SurfaceConfig {

    public final m1_2 configType;
    public final l1_2 configSize;
    public final long streamUseCase;

    /**
     * Both checks make configType and configSize non-null, so equals and hashCode can use them
     * without null checks.
     */
    public SurfaceConfig(m1_2 configType, l1_2 configSize, long streamUseCase) {
        if (configType == null) {
            throw new NullPointerException("Null configType");
        }
        this.configType = configType;
        if (configSize == null) {
            throw new NullPointerException("Null configSize");
        }
        this.configSize = configSize;
        this.streamUseCase = streamUseCase;
    }

    public static SurfaceConfig a(m1_2 configType,
            l1_2 configSize) {
        return new SurfaceConfig(configType, configSize, /*streamUseCase*/0);
    }

    /**
     * Creates a SurfaceConfig from an image format and surface size.
     *
     * <p> The calculation of the configSize is based on the sizes given in
     * surfaceSizeDefinition.
     *
     * @param cameraType The type of the camera for which the surface config is created.
     * @param imageFormat           One of the image format values.
     * @param size                  The size of the surface config.
     * @param surfaceSizeDefinition The surface size definition holding the sizes to compare
     *                              with.
     * @return SurfaceConfig object.
     */
    public static SurfaceConfig b(
            int cameraType,
            int imageFormat,
            Size size,
            h_2 surfaceSizeDefinition) {
        // Any format other than YUV_420_888, JPEG or RAW_SENSOR stays PRIV.
        m1_2 configType = m1_2.PRIV;

        if (imageFormat == ImageFormat.YUV_420_888) {
            configType = m1_2.YUV;
        } else if (imageFormat == ImageFormat.JPEG) {
            configType = m1_2.JPEG;
        } else if (imageFormat == ImageFormat.RAW_SENSOR) {
            configType = m1_2.RAW;
        }

        // Calculate the configSize from the sizes of the surface size definition.
        l1_2 configSize = l1_2.NOT_SUPPORT;
        Size previewSize = SizeUtil.DEFAULT_SIZE;
        // Compared by pixel count only, so 1920x1080 (2073600) and 1080x1920 fall in the same
        // class.
        int surfaceSize = size.getWidth() * size.getHeight();
        // Compare the surface size with the defined sizes from the smallest to the largest.
        // Camera type 1 only compares with the s720p and s1440p sizes.
        if (cameraType == 1) {
            // Camera type 1 has only two classes; a surface larger than the s1440p size stays
            // NOT_SUPPORT.
            if (surfaceSize <= SizeUtil.area(
                    (Size) surfaceSizeDefinition.b.get(imageFormat))) {
                configSize = l1_2.s720p;
            } else if (surfaceSize <= SizeUtil.area(
                    (Size) surfaceSizeDefinition.d.get(imageFormat))) {
                configSize = l1_2.s1440p;
            }
        } else {
            // The first threshold that holds wins, so the checks must stay ordered from smallest
            // to largest size.
            if (surfaceSize <= SizeUtil.area(surfaceSizeDefinition.a)) {
                configSize = l1_2.VGA;
            } else if (surfaceSize <= SizeUtil.area(surfaceSizeDefinition.c)) {
                configSize = l1_2.PREVIEW;
            } else if (surfaceSize <= SizeUtil.area(surfaceSizeDefinition.e)) {
                configSize = l1_2.RECORD;
            } else if (surfaceSize <= SizeUtil.area(
                    (Size) surfaceSizeDefinition.f.get(imageFormat))) {
                configSize = l1_2.MAXIMUM;
            } else {
                // The ultra size is looked up per format and may be absent; then the size stays
                // NOT_SUPPORT.
                Size ultraSize = (Size) surfaceSizeDefinition.g.get(imageFormat);
                if (ultraSize != null && surfaceSize <= ultraSize.getWidth() * ultraSize.getHeight()) {
                    configSize = l1_2.ULTRA_MAXIMUM;
                }
            }
        }

        // Configs built here always have stream use case 0.
        return a(configType, configSize);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SurfaceConfig) {
            SurfaceConfig surfaceConfig = (SurfaceConfig) o;
            return this.configType.equals(surfaceConfig.configType)
                    && this.configSize.equals(surfaceConfig.configSize)
                    && this.streamUseCase == surfaceConfig.streamUseCase;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "SurfaceConfig{"
                + "configType=" + configType
                + ", configSize=" + configSize
                + ", streamUseCase=" + streamUseCase
                + "}";
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal configs hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.configType.hashCode();
        h *= 1000003;
        h ^= this.configSize.hashCode();
        h *= 1000003;
        // Folds the high 32 bits into the low ones, as Long.hashCode does.
        h ^= (int) ((streamUseCase >>> 32) ^ streamUseCase);
        return h;
    }
}
