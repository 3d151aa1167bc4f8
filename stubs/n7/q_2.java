// Stand-in for a Firebase transport factory.
package n7;

public interface q_2 {
    r_2 v();
}
