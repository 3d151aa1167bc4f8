// Stand-in for a Compose list that can be cleared.
package g3;

public class k1_2 extends java.util.ArrayList<Object> {
}
