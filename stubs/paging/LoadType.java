// Stand-in for Paging's load type.
package paging;

public enum LoadType {
    REFRESH, PREPEND, APPEND
}
