/*
 * Holds a reference queue and a synchronized set; both fields are created with the registry and
 * never reassigned.
 */
package mlkit;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceRegistry {
  public final ReferenceQueue queue = new ReferenceQueue();
  public final Set refs = Collections.synchronizedSet(new HashSet());
}
