// Stands in for Firebase core's Pigeon handlers of the core host API: index 0..2 picks the call; an
// exception handed to the result is replied through wrapError.
package cm;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class f_2 implements xl.c_2 {
    private final g_2 api;
    private final int index;

    public f_2(g_2 api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void e(Object message, ck.a_2 reply) {
        java.util.function.Consumer<Object> result = value -> reply.f(value instanceof Throwable
                ? ug.e_2.h((Throwable) value) : Collections.singletonList(value));
        switch (index) {
            case 0: {
                List<?> args = (List<?>) message;
                api.initializeApp((String) args.get(0), (Map<?, ?>) args.get(1), result);
                break;
            }
            case 1:
                api.initializeCore(result);
                break;
            default:
                api.optionsFromResource(result);
        }
    }
}
