// Stand-in for Paging's LoadType.
package a9;

public enum r0_2 {
    REFRESH, PREPEND, APPEND
}
