// Stand-in for Paging's remote mediator block state.
package a9;

public enum a_2 {
    UNBLOCKED, COMPLETED, REQUIRES_REFRESH
}
