// Stand-in for the crash reporter's debug meta data, kept as its JSON fields.
package protocol;

public class DebugMeta extends java.util.HashMap<String, Object> {
}
