// Stand-in name for SavedStateRegistryOwner.
package l9;

public interface f_2 extends androidx.savedstate.SavedStateRegistryOwner {
}
