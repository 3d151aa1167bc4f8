// Stands in for the web-view plugin's JavaScript channel.
package mm;

public final class z_2 {
    public final String channelName;
    public final p_2 api;

    public z_2(String channelName, p_2 api) {
        this.channelName = channelName;
        this.api = api;
    }
}
