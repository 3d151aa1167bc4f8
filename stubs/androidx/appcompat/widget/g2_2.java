// Stand-in for an appcompat interface that a holder implements (type only).
package androidx.appcompat.widget;

public interface g2_2 {
}
