// Stand-in for SupportSQLiteDatabase (type only).
package m9;

public interface b_2 {
}
