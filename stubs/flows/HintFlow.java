// Stand-in for the flow that Paging's hints go out on (type only).
package flows;

public final class HintFlow {
}
