// Stand-in for Compose's default input settings.
package input;

public final class InputDefaults {
    public static final InputDefaults DEFAULT = new InputDefaults();
}
