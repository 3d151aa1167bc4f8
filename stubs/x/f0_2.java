// Stands in for CameraX's option matcher: hears of each option until it answers false.
package x;

public interface f0_2 extends app.common.OptionVisitor {
    boolean onOptionMatched(Object option);
}
