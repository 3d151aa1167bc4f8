// Stands in for ML Kit's log event builder (the merged code names it as ck.a_2, which is the Flutter reply here).
package mh;

public class EventBuilder {
    private Object details;

    public void D(Object details) {
        this.details = details;
    }

    public c_2 j() {
        return new c_2(details);
    }
}
