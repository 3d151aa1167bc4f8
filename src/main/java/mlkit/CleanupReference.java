/*
 * Phantom reference to a ReferenceRegistry, enqueued on the given queue once that registry becomes
 * phantom-reachable; it carries a reference set and a do-nothing cleanup action.
 */
package mlkit;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
  public final Set refSet;
  public final Runnable cleanup = NoOpRunnable.instance;

  public CleanupReference(ReferenceRegistry referenceRegistry, ReferenceQueue referenceQueue, Set refSet) {
    super(referenceRegistry, referenceQueue);
    this.refSet = refSet;
  }
}
