// Stands in for Compose's composer.
package runtime;

public class ComposerContext {
}
