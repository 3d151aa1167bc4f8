// Stand-in for the work runtime's scheduling helper: hands the database's work to each scheduler.
package shared;

import androidx.work.impl.WorkDatabase;
import config.WorkConfiguration;
import java.util.List;

public final class WorkSchedulers {

    public static void schedule(WorkConfiguration configuration, WorkDatabase database, List<WorkScheduler> schedulers) {
        for (WorkScheduler scheduler : schedulers) {
            scheduler.schedule(database);
        }
    }
}
