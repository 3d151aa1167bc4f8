// Stand-in for a predicate on items.
package support;

public interface ItemFilter {
    boolean test(Object item);
}
