package app.common;

import androidx.camera.core.impl.SessionConfig;
/** The session-config unpacker of the metering-repeating use case. */
public final class SessionConfigUnpacker implements SessionConfig.OptionUnpacker {
}
