// Stand-in for a Compose callback that takes a k1_2.
package h1;

public interface n1_2 {
    void i(k1_2 value);
}
