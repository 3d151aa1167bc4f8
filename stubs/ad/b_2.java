// Stands in for the system UI controller of a window.
package ad;

public interface b_2 {
}
