/*
 * Pairs a registered component with the instance it provides.
 */
package app.tagged;

/** A registered component: the instance it provides. */
public class Descriptor {
    public final Object instance;

    public Descriptor(Object instance) {
        this.instance = instance;
    }
}
