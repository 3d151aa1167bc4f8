// Stands in for the activity-result callback.
package i;

public interface b_2 {
    void a(Object result);
}
