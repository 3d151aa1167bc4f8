// Stand-in for SupportSQLiteDatabase: whether it is open, its path and its version.
package m9;

public interface b_2 {
    boolean n();

    String y0();

    int p0();
}
