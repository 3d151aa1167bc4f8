package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import capture.ConfigListener;

/** Options by key, in insertion order. */
public class OptionsBundle implements e0_2 {
    protected final Map<Object, Object> options = new LinkedHashMap<>();

    public static OptionsBundle from(e0_2 source) {
        OptionsBundle bundle = new OptionsBundle();
        bundle.options.putAll(((OptionsBundle) source).options);
        return bundle;
    }

    @Override
    public void f0(ConfigListener listener) {
        for (Object option : options.keySet().toArray()) {
            listener.onOption(option);
        }
    }

    @Override
    public Object j0(Object option, Object valueIfMissing) {
        return options.containsKey(option) ? options.get(option) : valueIfMissing;
    }
}
