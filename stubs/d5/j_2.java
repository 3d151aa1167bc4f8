// Stand-in for a text direction algorithm (type only).
package d5;

public class j_2 {
}
