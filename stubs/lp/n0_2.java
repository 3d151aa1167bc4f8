// Stand-in for kotlinx.coroutines' Dispatchers under this name.
package lp;

import kotlinx.coroutines.Dispatchers;

public final class n0_2 {
    /** Dispatchers.IO. */
    public static final rp.e_2 b = new rp.e_2(Dispatchers.getIO());

    private n0_2() {}
}
