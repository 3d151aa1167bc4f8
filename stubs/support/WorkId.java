// Stand-in for the work runtime's generational work id: the work spec it names.
package support;

public class WorkId {
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
