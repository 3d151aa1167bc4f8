// Stands in for Compose's software keyboard controller.
package platform;

public interface KeyboardController {
}
