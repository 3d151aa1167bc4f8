// Stand-in for the crash reporter's SDK version data, kept as its JSON fields.
package protocol;

public class SdkVersion extends java.util.HashMap<String, Object> {
}
