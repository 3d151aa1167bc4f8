// Stand-in for the crash reporter's user data, kept as its JSON fields.
package protocol;

public class AnalyticsListener extends java.util.HashMap<String, Object> {
}
