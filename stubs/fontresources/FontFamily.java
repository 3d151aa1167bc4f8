// Stand-in for a font-family resource: its font files.
package fontresources;

public final class FontFamily {
    public final FontFileEntry[] entries;

    public FontFamily(FontFileEntry... entries) {
        this.entries = entries;
    }
}
