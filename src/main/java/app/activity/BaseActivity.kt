/*
 * Base activity that wires the lifecycle, saved-state and view-model owners by hand and routes
 * results and back presses through its own objects. onCreate restores saved state and then tags
 * the decor view so that views can find this activity as their owner. onActivityResult asks
 * activityResultRegistry first, and onBackPressed goes to the BackDispatcher, whose fallback
 * reaches the platform's back handling through finishOnBack.
 */
package app.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.omega.graya.R
import java.util.concurrent.Executor

/** The app's activity base: lifecycle, saved state, view models, fully-drawn reporting and back dispatch. */
open class BaseActivity : Activity(), s4.e_2, LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner, l9.f_2,
    HasDefaultViewModelProviderFactory, BackDispatcherOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)
    private val store = ViewModelStore()

    val activityResultRegistry = ActivityResults(this)
    val reportFullyDrawnExecutor: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
    val fullyDrawnReporter: DrawnReporter by lazy { LazyProvider(this, 2)() as DrawnReporter }
    override val onBackPressedDispatcher: BackDispatcher by lazy { LazyProvider(this, 3)() as BackDispatcher }

    init {
        // Attaches during construction, while the lifecycle is still in its initial state and
        // ahead of performRestore in onCreate.
        savedStateController.performAttach()
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry
    override val viewModelStore: ViewModelStore get() = store
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        LazyProvider(this, 0)() as ViewModelProvider.Factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is restored before super.onCreate, so anything created there can already
        // read it.
        savedStateController.performRestore(savedInstanceState)
        // ReportFragment makes the activity dispatch lifecycle events to lifecycleRegistry, which
        // a plain Activity does not do on its own.
        ReportFragment.injectIfNeededIn(this)
        super.onCreate(savedInstanceState)
        // Reads the lazy property only so that the dispatcher is created now, during onCreate.
        onBackPressedDispatcher
        window.decorView.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this)
        window.decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        window.decorView.setTag(R.id.view_tree_lifecycle_owner, this)
    }

    @Deprecated("Results go through activityResultRegistry")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The registry answers first; only request codes it does not own reach the platform's
        // handling.
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Moves the lifecycle back to CREATED before state is saved; the controller then writes
        // its state after the platform's own.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
        savedStateController.performSave(outState)
    }

    override fun reportFullyDrawn() {
        super.reportFullyDrawn()
        // Marks the reporter done, so pending reporters can no longer trigger a second report.
        fullyDrawnReporter.fullyDrawnReported()
    }

    @Deprecated("Back presses go through onBackPressedDispatcher")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    internal fun finishOnBack() {
        // Calls the platform's back handling directly. Calling onBackPressed here would go back
        // into the dispatcher and, with no callback taking the press, run the fallback again.
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /** Points the dispatcher at the platform's back-invoked dispatcher once the activity is created. */
    fun addObserverForBackInvoker(dispatcher: BackDispatcher) {
        // The observer fires on ON_CREATE; onBackInvokedDispatcher is a platform call that exists
        // from API 33.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) dispatcher.attach(onBackInvokedDispatcher)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The store is cleared only when the destroy is not part of a configuration change, so
        // view models survive a rotation.
        if (!isChangingConfigurations) store.clear()
    }
}
