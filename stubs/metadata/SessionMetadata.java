// Stand-in for the crash reporter's user metadata: the user id and the store of its files.
package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import persistence.MetadataFileStore;

public class SessionMetadata {
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public final MetadataFileStore store;

    public SessionMetadata(MetadataFileStore store) {
        this.store = store;
    }
}
