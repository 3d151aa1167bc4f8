// Stand-in for Gson's reflection accessor (type only).
package accessors;

public class Accessor {
}
