// Stand-in for okio's Base64 alphabets.
package bytes;

import java.nio.charset.StandardCharsets;

public final class Base64Tables {
    public static final byte[] BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);
}
