// Stand-in for Compose's default fonts settings.
package fonts;

public final class FontDefaults {
    public static final FontDefaults DEFAULT = new FontDefaults();
}
