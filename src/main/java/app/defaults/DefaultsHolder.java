/*
 * Exposes one DefaultMaps instance, created when this class initializes, as a static field.
 */
package app.defaults;

public abstract class DefaultsHolder {
    public static final DefaultMaps defaults = new DefaultMaps();
}
