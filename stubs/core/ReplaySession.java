// Stand-in for the session-replay SDK's client, as the replay integration sees it: recording()
// gives one whose replay is active and that keeps the properties of each captured event.
package core;

import com.posthog.PostHogInterface;
import java.lang.reflect.Proxy;
import java.util.List;

public interface ReplaySession extends PostHogInterface {
    static ReplaySession recording(List<Object> captured) {
        return (ReplaySession) Proxy.newProxyInstance(ReplaySession.class.getClassLoader(), new Class<?>[] {ReplaySession.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isSessionReplayActive":
                            return true;
                        case "capture":
                            return captured.add(args[2]) ? null : null;
                        default:
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
    }
}
