/*
 * Runs three checks against a launched MainActivity: intent extras seed saved state, fully drawn
 * reporting waits for every reporter, and a back press finishes the activity.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.omega.graya.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyProviderTest {
    /**
     * Its only constructor takes a SavedStateHandle, so the activity's default factory must supply
     * one.
     */
    public static class Saved extends ViewModel {
        public final SavedStateHandle handle;

        public Saved(SavedStateHandle handle) {
            this.handle = handle;
        }
    }

    @Test
    public void viewModelFactoryTakesIntentExtrasAsDefaults() {
        Intent intent = new Intent().putExtra("user", "ada");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Saved model = new ViewModelProvider(activity).get(Saved.class);
        // The launching intent's extra appears in the handle although nothing was saved.
        assertEquals("ada", model.handle.get("user"));
    }

    @Test
    public void fullyDrawnIsReportedWhenTheLastReporterIsRemoved() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawnReporter reporter = activity.getFullyDrawnReporter();
        reporter.addReporter();
        reporter.addReporter();
        reporter.removeReporter();
        shadowOf(Looper.getMainLooper()).idle();
        // One of two reporters remains, so nothing is reported yet.
        assertFalse(reporter.isFullyDrawnReported());
        reporter.removeReporter();
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the last reporter triggers the report once the looper runs.
        assertTrue(reporter.isFullyDrawnReported());
    }

    @Test
    public void backPressFinishesTheActivityThroughTheDispatcher() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no back callbacks registered, the press falls through to finishing the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
