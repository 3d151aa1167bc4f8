// Stand-in for the work runtime's scheduler (no system job service here): records what it is asked.
package shared;

import androidx.work.impl.WorkDatabase;
import java.util.ArrayList;
import java.util.List;

public class WorkScheduler {
    public final List<String> calls = new ArrayList<>();

    public void cancel(String workSpecId) {
        calls.add("cancel " + workSpecId);
    }

    public void schedule(WorkDatabase database) {
        calls.add("schedule");
    }
}
