/*
 * Calls each DefaultProvider factory once and checks its default value or side effect, including
 * registering and removing a snapshot apply observer.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.UUID;
import material.Palettes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platform.MainThreadScheduler;
import runtime.Snapshots;
import snapshot.StateObserver;
import storage.MapRegistry;
import units.Length;

@RunWith(RobolectricTestRunner.class)
public class DefaultProviderTest {
    @Test
    public void compositionDefaults() {
        assertNull(DefaultProvider.NULL_PROVIDER.invoke());
        assertEquals(true, DefaultProvider.BOOLEAN_PROVIDER.invoke());
        assertEquals(false, DefaultProvider.FALSE_PROVIDER_2.invoke());
        assertEquals(new Length(48f), DefaultProvider.LENGTH_PROVIDER.invoke());
        assertEquals(new Length(0f), DefaultProvider.ZERO_LENGTH_PROVIDER.invoke());
        assertEquals(10, ((Palettes) DefaultProvider.PALETTE_PROVIDER.invoke()).colors.length);
        assertTrue(DefaultProvider.MAP_PROVIDER.invoke() instanceof MapRegistry);
        // The missing provider has no default and throws on use.
        assertThrows(IllegalStateException.class, DefaultProvider.MISSING_PROVIDER::invoke);
    }

    @Test
    public void inputMethodLeakCleanerFactory() {
        Object cleaner = DefaultProvider.IMM_CLEANER_PROVIDER.invoke();
        // Either outcome passes: a reflective cleaner or the shared no-op instance.
        assertTrue(cleaner instanceof ReflectiveCleaner || cleaner == NoOpCleaner.INSTANCE);
    }

    @Test
    public void randomIdsAndRequestCodes() {
        // fromString throws IllegalArgumentException unless the string is a valid UUID, which
        // fails the test.
        UUID.fromString((String) DefaultProvider.UUID_PROVIDER.invoke());
        assertTrue(DefaultProvider.RANDOM_UUID_PROVIDER.invoke() instanceof UUID);
        // 1000 draws give a random value many chances to fall below the lower bound 65536.
        for (int i = 0; i < 1000; i++) {
            assertTrue((Integer) DefaultProvider.REQUEST_CODE_PROVIDER.invoke() >= 65536);
        }
    }

    @Test
    public void snapshotObserverRunsAppliedChangesAndSchedulerIsMainThread() {
        StateObserver observer = (StateObserver) DefaultProvider.STATE_OBSERVER_PROVIDER.invoke();
        // Creating the observer registers its apply callback.
        assertTrue(Snapshots.applyObservers.contains(observer.applyObserver));
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) observer.applyObserver).invoke(null, null);
        // One call to the apply callback counts one applied change.
        assertEquals(1, observer.appliedChanges);
        ((Runnable) observer.applyHandle).run();
        // Running the handle unregisters the callback.
        assertTrue(!Snapshots.applyObservers.contains(observer.applyObserver));
        assertSame(MainThreadScheduler.INSTANCE, DefaultProvider.SCHEDULER_PROVIDER.invoke());
    }
}
