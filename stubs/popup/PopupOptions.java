// Stands in for Compose's popup properties.
package popup;

public class PopupOptions {
}
