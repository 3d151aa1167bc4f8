// Stand-in for the crash reporter's request data, kept as its JSON fields.
package protocol;

public class RequestInfo extends java.util.HashMap<String, Object> {
}
