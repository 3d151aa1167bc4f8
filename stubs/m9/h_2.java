// Stand-in for SupportSQLiteStatement: insert and update/delete.
package m9;

public interface h_2 {
    long J0();

    int w();
}
