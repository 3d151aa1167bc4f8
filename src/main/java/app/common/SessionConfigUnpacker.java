package app.common;

import androidx.camera.core.impl.g1_2;

/** The session-config unpacker of the metering-repeating use case. */
public final class SessionConfigUnpacker implements g1_2 {
}
