/*
 * Checks that a fresh CameraConfigProxy lists exactly one option at OPTIONAL priority and reports
 * METERING_REPEATING. It also checks that an absent value returns the caller's fallback and that
 * each read needing a required value throws IllegalArgumentException.
 */
package app.common;

import static org.junit.Assert.*;

import androidx.camera.core.impl.*;
import java.util.*;
import org.junit.Test;

public class CameraConfigProxyTest {
    @Test
    public void meteringRepeatingConfigHoldsOnlyItsUnpacker() {
        CameraConfigProxy config = new CameraConfigProxy();
        List<Object> seen = new ArrayList<>();
        config.findOptions(option -> seen.add(option));
        assertEquals(Collections.singletonList(q1_2.y), seen);
        assertTrue(config.A() instanceof SessionConfigUnpacker);
        assertEquals(s1.METERING_REPEATING, config.L());
        assertNull(config.M());
        assertFalse(config.N() || config.e0());
        assertEquals(0, config.Y());
        assertSame(e0.b0_2.c, config.l());
        assertEquals("fallback", config.F("fallback"));
        assertEquals(Collections.singleton(d0_2.OPTIONAL), config.E(q1_2.y));
    }

    @Test
    public void unsetRequiredOptionsThrow() {
        CameraConfigProxy config = new CameraConfigProxy();
        // Each read must throw. fail() after run catches any read that returns normally, and the
        // catch accepts only IllegalArgumentException.
        for (Runnable read : new Runnable[] {config::s, config::z, config::S, () -> config.m(q1_2.y, d0_2.REQUIRED)}) {
            try {
                read.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
