// Stands in for Compose's Modifier.Node.
package k2;

public abstract class m_2 {
    /** onAttach. */
    public void B() {}

    /** shouldAutoInvalidate. */
    public boolean q0() {
        return true;
    }
}
