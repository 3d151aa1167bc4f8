// Stand-in for a pair of settings values.
package config;

public class SettingsPair {
    public static final SettingsPair DEFAULT = new SettingsPair(null, null);
    public final Object first;
    public final Object second;

    public SettingsPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
