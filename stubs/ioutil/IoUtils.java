// Stand-in for font compat's file helpers: a temp file in the cache dir and copies into it.
package ioutil;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public static boolean copyToFile(File file, InputStream in) {
        // Copies without the StrictMode disk-write allowance and error log that font compat's
        // copyToFile wraps around this loop.
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream in = null;
        try {
            in = resources.openRawResource(id);
            return copyToFile(file, in);
        } finally {
            closeQuietly(in);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
