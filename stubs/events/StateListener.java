// Stand-in for the work runtime's execution listener.
package events;

import builders.TaskRef;

public interface StateListener {
    void onChanged(TaskRef task, boolean needsReschedule);
}
