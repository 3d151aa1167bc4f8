// Stands in for Firebase core's Pigeon handlers of the app host API: index 0..2 picks the call.
package cm;

import java.util.Collections;
import java.util.List;

public class d_2 implements xl.c_2 {
    private final e_2 api;
    private final int index;

    public d_2(e_2 api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void e(Object message, ck.a_2 reply) {
        List<?> args = (List<?>) message;
        // A Throwable result is replied as a plain value, unlike Pigeon, which wraps errors.
        java.util.function.Consumer<Object> result = value -> reply.f(Collections.singletonList(value));
        switch (index) {
            case 0:
                api.setAutomaticDataCollectionEnabled((String) args.get(0), (Boolean) args.get(1), result);
                break;
            case 1:
                api.setAutomaticResourceManagementEnabled((String) args.get(0), (Boolean) args.get(1), result);
                break;
            default:
                api.delete((String) args.get(0), result);
        }
    }
}
