/*
 * Read-only Config over two insertion-ordered maps, one for values and one for priorities, so
 * listOptions and forEachOption report keys in the order they were put. Lookups tell a missing key
 * apart from a key mapped to null.
 */
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import capture.ConfigListener;

/** Options by key, in insertion order, with their priorities. */
public class OptionsBundle implements Config {
    protected final Map<Object, Object> options = new LinkedHashMap<>();
    protected final Map<Object, d0_2> priorities = new LinkedHashMap<>();

    public static OptionsBundle from(Config source) {
        OptionsBundle bundle = new OptionsBundle();
        // source is cast, so it must be an OptionsBundle; only values are copied, so the copy
        // reports OPTIONAL for every key.
        bundle.options.putAll(((OptionsBundle) source).options);
        return bundle;
    }

    @Override
    public void forEachOption(ConfigListener listener) {
        // Iterates over an array copy of the keys, so a listener that changes options does not
        // disturb the walk.
        for (Object option : options.keySet().toArray()) {
            listener.onOption(option);
        }
    }

    @Override
    public Object retrieveOption(Object option, Object valueIfMissing) {
        return options.containsKey(option) ? options.get(option) : valueIfMissing;
    }

    @Override
    public Set<Object> listOptions() {
        return options.keySet();
    }

    @Override
    public Object retrieveOption(Object option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + (option instanceof c_2 ? ((c_2) option).id : option));
        }
        return options.get(option);
    }

    @Override
    public d0_2 getOptionPriority(Object option) {
        retrieveOption(option);
        d0_2 priority = priorities.get(option);
        return priority != null ? priority : d0_2.OPTIONAL;
    }
}
