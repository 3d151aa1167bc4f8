// Stand-in for a text direction heuristic.
package d5;

public interface i_2 {
    int e(CharSequence text, int length);
}
