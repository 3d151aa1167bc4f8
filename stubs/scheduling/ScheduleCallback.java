// Stand-in for the transport runtime's schedule callback.
package scheduling;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
