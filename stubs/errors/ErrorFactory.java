// Stand-in for a player's parser exception factory.
package errors;

import java.io.IOException;

public final class ErrorFactory {
    public static IOException createMalformed(String message, Throwable cause) {
        // A plain IOException; the player gives a ParserException marked malformed, keeping a null
        // message.
        return new IOException(message == null ? "Malformed manifest" : message, cause);
    }
}
