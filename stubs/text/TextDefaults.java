// Stand-in for Compose's default text settings.
package text;

public final class TextDefaults {
    public static final TextDefaults DEFAULT = new TextDefaults();
}
