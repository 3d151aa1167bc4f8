// Stand-in for Paging's hint state of one load direction: the flow its hints go out on.
package paging;

import flows.HintFlow;

public final class HintState {
    public final HintFlow flow = new HintFlow();
}
