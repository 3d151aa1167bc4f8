// Stand-in for SavedStateRegistryOwner (type only).
package l9;

public interface f_2 {
}
