// Stand-in for Compose's SnapshotMutationPolicy.
package g3;

public interface l1_2 {
    boolean p(Object first, Object second);
}
