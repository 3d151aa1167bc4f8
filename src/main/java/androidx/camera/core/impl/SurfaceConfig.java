package androidx.camera.core.impl;

import android.graphics.ImageFormat;
import android.util.Size;

import sizes.SizeUtil;

/**
 * Describes a surface by its {@link ConfigType} config type, its {@link ConfigSize} config size and its
 * stream use case.
 */
public final class SurfaceConfig {

    /** CameraX's surface types. */
    public enum ConfigType {
        PRIV, YUV, JPEG, RAW
    }

    /** CameraX's surface size classes. */
    public enum ConfigSize {
        VGA, s720p, PREVIEW, s1440p, RECORD, MAXIMUM, ULTRA_MAXIMUM, NOT_SUPPORT
    }

    public final ConfigType configType;
    public final ConfigSize configSize;
    public final long streamUseCase;

    /**
     * Both checks make configType and configSize non-null, so equals and hashCode can use them
     * without null checks.
     */
    public SurfaceConfig(ConfigType configType, ConfigSize configSize, long streamUseCase) {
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

    public static SurfaceConfig create(ConfigType configType,
            ConfigSize configSize) {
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
    public static SurfaceConfig transformSurfaceConfig(
            int cameraType,
            int imageFormat,
            Size size,
            SurfaceSizeDefinition surfaceSizeDefinition) {
        // Any format other than YUV_420_888, JPEG or RAW_SENSOR stays PRIV.
        ConfigType configType = ConfigType.PRIV;

        if (imageFormat == ImageFormat.YUV_420_888) {
            configType = ConfigType.YUV;
        } else if (imageFormat == ImageFormat.JPEG) {
            configType = ConfigType.JPEG;
        } else if (imageFormat == ImageFormat.RAW_SENSOR) {
            configType = ConfigType.RAW;
        }

        // Calculate the configSize from the sizes of the surface size definition.
        ConfigSize configSize = ConfigSize.NOT_SUPPORT;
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
                    surfaceSizeDefinition.s720pSizeMap.get(imageFormat))) {
                configSize = ConfigSize.s720p;
            } else if (surfaceSize <= SizeUtil.area(
                    surfaceSizeDefinition.s1440pSizeMap.get(imageFormat))) {
                configSize = ConfigSize.s1440p;
            }
        } else {
            // The first threshold that holds wins, so the checks must stay ordered from smallest
            // to largest size.
            if (surfaceSize <= SizeUtil.area(surfaceSizeDefinition.vgaSize)) {
                configSize = ConfigSize.VGA;
            } else if (surfaceSize <= SizeUtil.area(surfaceSizeDefinition.previewSize)) {
                configSize = ConfigSize.PREVIEW;
            } else if (surfaceSize <= SizeUtil.area(surfaceSizeDefinition.recordSize)) {
                configSize = ConfigSize.RECORD;
            } else if (surfaceSize <= SizeUtil.area(
                    surfaceSizeDefinition.maximumSizeMap.get(imageFormat))) {
                configSize = ConfigSize.MAXIMUM;
            } else {
                // The ultra size is looked up per format and may be absent; then the size stays
                // NOT_SUPPORT.
                Size ultraSize = surfaceSizeDefinition.ultraMaximumSizeMap.get(imageFormat);
                if (ultraSize != null && surfaceSize <= ultraSize.getWidth() * ultraSize.getHeight()) {
                    configSize = ConfigSize.ULTRA_MAXIMUM;
                }
            }
        }

        // Configs built here always have stream use case 0.
        return create(configType, configSize);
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
