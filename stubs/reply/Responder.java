// Stand-in for a responder: must be prepared before it responds; keeps what it sent.
package reply;

import java.util.ArrayList;
import java.util.List;

public class Responder {
    public final List<Object[]> responses = new ArrayList<>();
    private boolean prepared;

    public void prepare() {
        prepared = true;
    }

    public void respond(int index, Object payload, int id) {
        if (!prepared) {
            throw new IllegalStateException("Not prepared");
        }
        responses.add(new Object[] {index, payload, id});
    }
}
