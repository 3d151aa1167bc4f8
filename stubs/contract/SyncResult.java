// Stand-in for androidx's activity-result contract synchronous result.
package contract;

public final class SyncResult {
    public final Object value;

    public SyncResult(Object value) {
        this.value = value;
    }
}
