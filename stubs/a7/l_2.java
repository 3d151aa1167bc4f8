// Stand-in for a Firebase transport value kind.
package a7;

public class l_2 {
    public static final l_2 n = new l_2();
}
