// Stand-in for Intercom's realtime (Nexus) configuration: the endpoints to connect to.
package io.intercom.android.nexus;

import java.util.List;

public class NexusConfig {
    public final List<String> endpoints;

    public NexusConfig(List<String> endpoints) {
        this.endpoints = endpoints;
    }
}
