/*
 * Shared stateless factory that builds an InstanceIdStore from the Context found in the component
 * lookup; InstanceIdStore's component spec registers this instance as its factory.
 */
package mlkit;

import android.content.Context;

import components.InstanceCreator;

import container.ComponentLookup;

public final class ComponentFactory implements InstanceCreator {
    public static final ComponentFactory instance = new ComponentFactory();

    @Override
    public final Object create(ComponentLookup container) {
        return new InstanceIdStore((Context) container.get(Context.class));
    }
}
