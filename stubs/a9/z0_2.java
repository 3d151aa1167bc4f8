// Stand-in for Paging's insert event, holding what it is created with.
package a9;

import java.util.List;

public final class z0_2 {
    public final r0_2 loadType;
    public final List<Object> pages;
    public final int placeholdersBefore;
    public final int placeholdersAfter;
    public final q0_2 sourceLoadStates;
    public final q0_2 mediatorLoadStates;

    /**
     * Paging's Insert rejects a refresh without pages; this stub checks nothing.
     */
    public z0_2(r0_2 loadType, List<Object> pages, int placeholdersBefore, int placeholdersAfter, q0_2 sourceLoadStates, q0_2 mediatorLoadStates) {
        this.loadType = loadType;
        this.pages = pages;
        this.placeholdersBefore = placeholdersBefore;
        this.placeholdersAfter = placeholdersAfter;
        this.sourceLoadStates = sourceLoadStates;
        this.mediatorLoadStates = mediatorLoadStates;
    }
}
