// Stand-in for the crash reporter's metadata file store: a session's user id, keys and rollouts as
// JSON files in the session's folder.
package persistence;

import com.google.gson.Gson;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MetadataFileStore {
    public final File root;

    public MetadataFileStore(File root) {
        this.root = root;
    }

    public void writeUserId(String sessionId, String userId) {
        write(sessionId, "user-data", Collections.singletonMap("userId", userId));
    }

    public void writeKeys(String sessionId, Map keys, boolean internal) {
        write(sessionId, internal ? "internal-keys" : "keys", keys);
    }

    public void writeRollouts(String sessionId, List rollouts) {
        write(sessionId, "rollouts-state", Collections.singletonMap("rolloutsState", rollouts));
    }

    private void write(String sessionId, String name, Object value) {
        File folder = new File(root, sessionId);
        folder.mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(folder, name)), StandardCharsets.UTF_8)) {
            new Gson().toJson(value, out);
        } catch (IOException e) {
            // Crashlytics' store logs a failed write and goes on; this stub throws it as an
            // UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }
}
