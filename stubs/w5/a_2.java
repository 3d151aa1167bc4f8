// Stand-in for DataStore's mutable preferences (empty): whether they may still be changed.
package w5;

public final class a_2 {
    public final boolean mutable;

    public a_2(boolean mutable) {
        this.mutable = mutable;
    }
}
