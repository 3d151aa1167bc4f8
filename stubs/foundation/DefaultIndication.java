// Stand-in for Compose's DefaultIndication.
package foundation;

public final class DefaultIndication {
    public static final DefaultIndication INSTANCE = new DefaultIndication();
}
