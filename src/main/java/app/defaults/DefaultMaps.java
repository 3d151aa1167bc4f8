/*
 * Holds five final raw Map fields, each set by the sole constructor to the same SharedMap.INSTANCE
 * object, so every field of every DefaultMaps instance refers to that one map.
 */
package app.defaults;

import java.util.Map;

import collections.SharedMap;

public final class DefaultMaps {
    public final Map primary;
    public final Map quaternary;
    public final Map quinary;
    public final Map secondary;
    public final Map tertiary;

    public DefaultMaps() {
        // Every field starts out as the same shared map instance.
        SharedMap sharedMap = SharedMap.INSTANCE;
        this.primary = sharedMap;
        this.quaternary = sharedMap;
        this.quinary = sharedMap;
        this.secondary = sharedMap;
        this.tertiary = sharedMap;
    }
}
