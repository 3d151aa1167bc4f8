// Stand-in for Intercom's realtime client (no server here): a plain connection that keeps its
// configuration and presence flag.
package io.intercom.android.sdk;

import io.intercom.android.nexus.NexusConfig;

public class NexusWrapper {
    public NexusConfig config;
    public boolean sendsPresence;

    public static void a(NexusWrapper wrapper, NexusConfig config, boolean sendsPresence) {
        wrapper.config = config;
        wrapper.sendsPresence = sendsPresence;
    }
}
