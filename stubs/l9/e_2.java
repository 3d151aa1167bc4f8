// Stand-in for SavedStateRegistryController, bound to its owner.
package l9;

public final class e_2 {
    public final f_2 a;

    public e_2(f_2 owner) {
        a = owner;
    }
}
