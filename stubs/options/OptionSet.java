// Stand-in for CameraX's option set (type only).
package options;

public class OptionSet {
}
