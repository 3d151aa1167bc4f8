// Stands in for Compose's platform composition locals.
package platform;

public final class Locals {
    public static final Object keyboardLocal = new Object();
    public static final Object windowInfo = new Object();
}
