// Stands in for ML Kit's log event: the details it carries.
package mh;

public class c_2 {
    public final Object details;

    public c_2(Object details) {
        this.details = details;
    }
}
