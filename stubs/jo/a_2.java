// Stands in for a library's consumer.
package jo;

public interface a_2 {
    void accept(Object t);
}
