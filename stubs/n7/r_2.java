// Stand-in for a Firebase transport value (type only).
package n7;

public interface r_2 {
}
