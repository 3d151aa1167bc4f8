// Stand-in for the session-replay SDK's semantics key that marks a widget to mask or to show.
package replay;

import semantics.SemanticsKey;

public final class ReplayKeys {
    public static final SemanticsKey MASK = new SemanticsKey("Mask");
}
