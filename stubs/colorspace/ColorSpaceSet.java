// Stand-in for Compose's named colour spaces.
package colorspace;

public final class ColorSpaceSet {
    public static final ColorSpaceSpec SRGB = new ColorSpaceSpec(0, "sRGB");
    public static final ColorSpaceSpec OKLAB = new ColorSpaceSpec(1, "Oklab");
}
