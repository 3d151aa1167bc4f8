// Stands in for Compose's IME options.
package editing;

public class EditorOptions {
}
