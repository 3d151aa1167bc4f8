// Stands in for Compose's empty-slot marker under its merged name.
package y1;

public final class m_2 {
    private m_2() {}

    public static final Object a = runtime.RememberSentinel.EMPTY;
}
