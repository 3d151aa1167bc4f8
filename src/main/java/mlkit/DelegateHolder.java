/*
 * Adapter class that implements many callback interfaces, where mode tags the role an instance
 * plays and delegate holds that role's object. Each constructor sets the mode and builds or stores
 * the delegate. Most interface methods cast delegate to the type their role expects, so calling a
 * method of another role fails with a ClassCastException. Roles include a camera config holder
 * (mode 8), a content-provider query client (13), a window-insets builder (14), a load-state
 * stream (15), an emoji text helper (17), menu hover handling, future completion and media-period
 * preparation.
 */
package mlkit;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import kotlin.NoWhenBranchMatchedException;

import androidx.appcompat.widget.m4_2;
import androidx.appcompat.widget.t1;
import androidx.appcompat.widget.t2_2;
import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.p1_2;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.w0_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import async.ChainedFuture;

import checks.Checks;

import compat.CompatImplApi28;
import compat.CompatImplBase;

import inject.ComponentLookup;

import core.CameraUseCase;

import data.AssetLoader;
import data.Rewinder;

import diagnostics.ProfileDiagnostics;

import emoji.EmojiTextHelper;

import flow.StateStream;
import flow.StateStreamImpl;

import fonts.FontQuery;

import futures.CompleterResolver;
import futures.ResultCompleter;

import handlers.Handler2;

import inject.InstanceFactory;

import insets.InsetsBuilder;
import insets.InsetsBuilderApi29;
import insets.InsetsBuilderApi30;
import insets.InsetsBuilderBase;
import insets.WindowInsetsState;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import loader.Adapter;
import loader.AssetHandler;
import loader.Callback;
import loader.Listener;
import loader.Request;
import loader.ResourceUriLoader;

import media.LoadCallback;
import media.LoadableSource;
import media.TrackGroups;

import options.TargetOptions;

import packages.PackageHelper;

import playback.MediaPeriodGroup;
import playback.StreamWrapper;

import profile.DiagnosticsListener;

import providers.ValueProvider;

import quirks.DeviceQuirk;
import quirks.Quirks;

import request.FontRequestSpec;

import service.ServiceBundle;
import service.ServiceConfig;
import service.ServiceSettings;

import state.FinalState;
import state.IdleState;
import state.InitialState;
import state.LoadState;
import state.ProgressState;

import streams.StateStreams;

import support.CascadingPopup;
import support.HoverRunnable;
import support.MenuEntry;
import support.MenuInfo;
import support.MenuModel;

import text.TextValue;

import ticket.Ticket;

import tracks.TrackGroup;

import util.Preconditions;

import zoom.ZoomEnforceController;

public final class DelegateHolder
    implements t1,
        m4_2,
        t2_2,
        p1_2,
        FontQuery,
        CompleterResolver,
        InstanceFactory,
        LoadCallback,
        DiagnosticsListener,
        Rewinder,
        Handler2,
        Listener,
        Callback {

  /**
   * Role tag set by every constructor; build() reads it, where 28 selects the asset handler and
   * any other value the resource URI loader.
   */
  public int mode;

  /**
   * The role's object, typed Object so that each method casts it to what its role needs.
   */
  public Object delegate;

  /**
   * Mode 16 picks the API 28 implementation on Android P and later, otherwise the base one.
   */
  public DelegateHolder() {
    mode = 16;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      delegate = new CompatImplApi28();
    } else {
      delegate = new CompatImplBase();
    }
  }

  /**
   * Dispatch by mode: 8 builds a fresh config, 14 an insets builder chosen by API level, 15 a
   * state stream starting at IdleState, and every other value stores the DeviceQuirk from Quirks.
   */
  public DelegateHolder(int mode) {
    this.mode = mode;
    if (mode != 8) {
      if (mode != 14) {
        if (mode != 15) {
          // Reached for any mode other than 8, 14 and 15.
          delegate = (DeviceQuirk) Quirks.get(DeviceQuirk.class);
          return;
        }
        // Starting at IdleState means the first updateState call replaces it with whatever new
        // state it is given.
        delegate = StateStreams.of(IdleState.INSTANCE);
        return;
      }
      int sdk = Build.VERSION.SDK_INT;
      // API 30 and later use InsetsBuilderApi30, API 29 uses InsetsBuilderApi29, and lower levels
      // use InsetsBuilderBase, matching the WindowInsetsState constructor but starting empty.
      delegate =
          sdk >= Build.VERSION_CODES.R
              ? new InsetsBuilderApi30()
              : sdk >= Build.VERSION_CODES.Q ? new InsetsBuilderApi29() : new InsetsBuilderBase();
      return;
    }
    // Mode 8 starts from a fresh mutable camera config.
    initTargetConfig(u0_2.b());
  }

  /**
   * Stores delegate unchecked; a wrong type only fails at the first cast.
   */
  public DelegateHolder(Object delegate, int mode) {
    this.mode = mode;
    this.delegate = delegate;
  }

  /**
   * Mode 13: the unstable client may be null when no provider serves the uri, which is why close()
   * and query() both check for null.
   */
  public DelegateHolder(Context context, Uri uri) {
    mode = 13;
    delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
  }

  /**
   * Mode 8 with a caller-supplied config; initTargetConfig may reject it.
   */
  public DelegateHolder(u0_2 config) {
    mode = 8;
    initTargetConfig(config);
  }

  // Stores the config and makes sure its target class and target name are set.
  private void initTargetConfig(u0_2 config) {
    // The config is stored before validation, so delegate is already set when the exception below
    // is thrown.
    delegate = config;
    androidx.camera.core.impl.c_2 option = TargetOptions.TARGET_CLASS;
    Object targetName = null;
    Object targetClass = null;
    try {
      // An IllegalArgumentException from retrieveOption is swallowed, leaving targetClass null,
      // which counts as unset.
      targetClass = config.retrieveOption(option);
    } catch (IllegalArgumentException ignored) {
    }
    Class cls = (Class) targetClass;

    // A preset target class other than CameraUseCase is rejected; null or CameraUseCase passes and
    // is then written as CameraUseCase.
    if (cls != null && !cls.equals(CameraUseCase.class)) {
      throw new IllegalArgumentException(
          "Invalid target class configuration for " + this + ": " + cls);
    }
    ((u0_2) delegate).e(TargetOptions.TARGET_CLASS, CameraUseCase.class);
    w0_2 bundle = (u0_2) delegate;
    option = TargetOptions.TARGET_NAME;
    try {
      targetName = bundle.retrieveOption(option);
    } catch (IllegalArgumentException ignored) {
    }
    // Only a missing name gets a generated one, made of CameraUseCase's canonical name, a dash and
    // a random UUID, so a preset name is kept and generated names differ per instance.
    if (targetName == null) {
      String name = CameraUseCase.class.getCanonicalName()
          + "-"
          + UUID.randomUUID();
      ((u0_2) delegate).e(TargetOptions.TARGET_NAME, name);
    }
  }

  /**
   * Mode 14 seeded with existing insets, chosen by API level as in the int constructor.
   */
  public DelegateHolder(WindowInsetsState insets) {
    mode = 14;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      delegate = new InsetsBuilderApi30(insets);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      delegate = new InsetsBuilderApi29(insets);
    } else {
      delegate = new InsetsBuilderBase(insets);
    }
  }

  public DelegateHolder(ZoomEnforceController zoomEnforceController) {
    this(zoomEnforceController, 18);
  }

  public DelegateHolder(MediaPeriodGroup group) {
    this(group, 19);
  }

  /**
   * The null check runs before the helper is built, so a null view fails here with that message.
   */
  public DelegateHolder(TextView textView) {
    mode = 17;
    Checks.checkNotNull(textView, "textView cannot be null");
    delegate = new EmojiTextHelper(textView);
  }

  public DelegateHolder(ClassLoader classLoader) {
    mode = 24;
    delegate = classLoader;
  }

  public DelegateHolder(String text) {
    mode = 12;
    delegate = new TextValue(text);
  }

  /**
   * Valid for mode 8, where delegate is the config set up by initTargetConfig; the same object is
   * returned, not a copy.
   */
  @Override
  public final u0_2 getMutableConfig() {
    return (u0_2) delegate;
  }

  /**
   * Uses neither delegate nor mode; each call builds a new AssetLoader for the path.
   */
  @Override
  public final AssetLoader createFetcher(AssetManager assetManager, String path) {
    return new AssetLoader(assetManager, path, 1);
  }

  /**
   * Expects delegate to be a ComponentLookup and passes its seven fields, in order, to a new
   * ServiceBundle on every call.
   */
  @Override
  public final Object get() {
    ComponentLookup holder = (ComponentLookup) delegate;
    return new ServiceBundle(
        (ValueProvider) holder.first,
        (ValueProvider) holder.second,
        (ValueProvider) holder.third,
        (ValueProvider) holder.fourth,
        (ServiceConfig) holder.fifth,
        (ServiceSettings) holder.sixth,
        (Ticket) holder.seventh);
  }

  @Override
  public final void close() {
    // Mode 13; a null client (no provider found) makes this a no-op.
    ContentProviderClient client = (ContentProviderClient) delegate;
    if (client != null) {
      client.release();
    }
  }

  @Override
  public final void onContinueLoading(LoadableSource source) {
    // Forwards to the group's own callback, passing the group rather than the source that asked to
    // continue.
    MediaPeriodGroup group = (MediaPeriodGroup) delegate;
    group.callback.onContinueLoading(group);
  }

  /**
   * The selection is fixed to one placeholder, so selectionArgs should carry a single value;
   * returns null when there is no client, or logs a warning and returns null when the remote call
   * fails.
   */
  @Override
  public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
    ContentProviderClient client = (ContentProviderClient) delegate;
    if (client == null) {
      return null;
    }
    try {
      return client
          .query(uri, projection, "query = ?", selectionArgs, null, null);
    } catch (RemoteException e) {
      Log.w("FontsProvider", "Unable to query the content provider", e);
      return null;
    }
  }

  @Override
  public final void cleanup() {}

  /**
   * Removes only callbacks posted with this menu as token, which is how onItemHoverEnter posts its
   * delayed runnable.
   */
  @Override
  public final void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
    ((CascadingPopup) delegate).hoverHandler.removeCallbacksAndMessages(menu);
  }

  @Override
  public final Object attachCompleter(ResultCompleter completer) {
    // Only the first attach succeeds; a second call finds completer already set and fails the
    // state check.
    Checks.checkState(
        "The result can only set once!",
        ((ChainedFuture) delegate).completer == null);
    ((ChainedFuture) delegate).completer = completer;
    // The returned string is only a label that wraps the future's text form.
    return "FutureChain[" + delegate + "]";
  }

  public final WindowInsetsState buildInsets() {
    return ((InsetsBuilder) delegate).build();
  }

  /**
   * Mode with a PackageHelper delegate: every signature of the provider's package becomes one byte
   * array, and all of them form a single certificate set; a package with two signatures yields one
   * set of two arrays. NameNotFoundException from the lookup propagates to the caller.
   */
  public final FontRequestSpec createEmojiFontRequest(
      ProviderInfo providerInfo, PackageManager packageManager)
      throws PackageManager.NameNotFoundException {
    String authority = providerInfo.authority;

    String packageName = providerInfo.packageName;
    PackageHelper helper = (PackageHelper) delegate;
    Signature[] signatures = helper.getSignatures(packageManager, packageName);
    List<byte[]> certificates = new ArrayList();
    for (Signature signature : signatures) {
      certificates.add(signature.toByteArray());
    }
    List<List<byte[]>> certificateSets = Collections.singletonList(certificates);
    return new FontRequestSpec(authority, packageName, "emojicompat-emoji-font", certificateSets);
  }

  @Override
  public final void logDiagnostic() {
    // Uses the shared diagnostics logger, not delegate.
    ProfileDiagnostics.logger.logDiagnostic();
  }

  public final LoadState getState() {
    // Mode 15: reads the stream's current value without changing it.
    return (LoadState) ((StateStreamImpl) delegate).getValue();
  }

  @Override
  public final l0_2 getUseCaseConfig() {
    return new l0_2(w0_2.a((u0_2) delegate));
  }

  @Override
  public final void onResult(int code, Object data) {
    // Logs the result before setting the receiver's result code.
    ProfileDiagnostics.logger.onResult(code, data);
    ((ProfileInstallReceiver) delegate).setResultCode(code);
  }

  @Override
  public final Adapter build(Request request) {
    // For example mode 28 serves files from the AssetManager with this object as callback; any
    // other mode treats delegate as Resources and asks the request for a Uri-to-InputStream loader
    // to resolve resource URIs.
    switch (this.mode) {
      case 28:
        return new AssetHandler((AssetManager) this.delegate, this);
      default:
        return new ResourceUriLoader(
            (Resources) this.delegate, request.build(Uri.class, InputStream.class));
    }
  }

  @Override
  public final void onItemHoverEnter(MenuModel menu, MenuEntry item) {
    Handler handler = ((CascadingPopup) delegate).hoverHandler;
    // A null token clears every pending hover callback, including those posted for other menus.
    handler.removeCallbacksAndMessages(null);
    int size = ((CascadingPopup) delegate).showingMenus.size();
    // Find the position of the hovered menu among the showing menus.
    int index = 0;
    while (true) {
      if (index >= size) {
        index = -1;
        break;
      }
      // Compares by identity; if the hovered menu is not among the showing menus, index becomes -1
      // and nothing is posted.
      if (menu == ((MenuInfo) ((CascadingPopup) delegate).showingMenus.get(index)).menu) {
        break;
      }
      index++;
    }
    if (index == -1) {
      return;
    }
    index++;
    // The entry after the hovered menu, or null when it is the last; with showing menus A, B, C,
    // hovering in B gives C.
    MenuInfo next =
        index < ((CascadingPopup) delegate).showingMenus.size()
            ? (MenuInfo) ((CascadingPopup) delegate).showingMenus.get(index)
            : null;

    // Posted with the menu as token and 200 ms ahead on the uptime clock, so onItemHoverExit for
    // that menu can cancel it before it runs.
    HoverRunnable runnable = new HoverRunnable(this, next, item, menu, 0);
    ((CascadingPopup) this.delegate).hoverHandler.postAtTime(
        runnable, menu, SystemClock.uptimeMillis() + 200L);
  }

  public final void finishBatchUpdate() {
    MediaPeriodGroup group = (MediaPeriodGroup) delegate;
    // Each call counts down pending preparations; only a call that brings the count to zero or
    // below goes on to build the track groups.
    if (--group.pendingPreparations > 0) {
      return;
    }
    StreamWrapper[] wrappers = group.wrappers;
    // First pass sizes the array; wrappers with 2 and 3 track groups give a total of 5.
    int total = 0;
    for (StreamWrapper wrapper : wrappers) {
      wrapper.assertPrepared();
      total += wrapper.trackGroups.length;
    }
    TrackGroup[] trackGroups = new TrackGroup[total];
    // Collect the track groups of all wrappers into one array.
    int index = 0;
    // Second pass copies the groups in wrapper order, so the first wrapper's groups fill slots 0
    // and 1 and the second's slots 2 to 4.
    for (StreamWrapper wrapper : ((MediaPeriodGroup) delegate).wrappers) {
      wrapper.assertPrepared();
      int length = wrapper.trackGroups.length;
      int i = 0;
      while (i < length) {
        wrapper.assertPrepared();
        trackGroups[index] = wrapper.trackGroups.get(i);
        i++;
        index++;
      }
    }
    ((MediaPeriodGroup) delegate).trackGroups = new TrackGroups(trackGroups);
    MediaPeriodGroup prepared = (MediaPeriodGroup) delegate;
    // The callback is told only after the combined TrackGroups is stored on the group.
    prepared.callback.onPrepared(prepared);
  }

  public final void updateState(LoadState newState) {
    // The null check comes first so the loop never tries to store a null state.
    Preconditions.checkNotNull(newState, "newState");
    StateStream stream = (StateStream) delegate;
    StateStreamImpl impl;
    Object current;
    LoadState state;
    // Compare-and-set loop: it retries when another thread changed the value between the read and
    // the set.
    do {
      impl = (StateStreamImpl) stream;
      current = impl.getValue();
      state = (LoadState) current;
      // Initial and idle states are always replaced; a progress state only by a higher level.
      if (!(state instanceof InitialState) && !Preconditions.areEqual(state, IdleState.INSTANCE)) {
        if (!(state instanceof ProgressState)) {
          if (!(state instanceof FinalState)) {
            // A state of any other type has no branch and throws.
            throw new NoWhenBranchMatchedException();
          }
          // A final state is kept: continue jumps to the loop test, which sets the current value
          // to itself and ends the loop unless it changed meanwhile.
          continue;
        }
        // With a current progress level of 3, a new level of 2 or 3 keeps the current state and a
        // level of 5 replaces it.
        if (newState.level <= state.level) {
          continue;
        }
      }
      state = newState;
    } while (!impl.compareAndSet(current, state));
  }

  @Override
  public final Object getData() {
    // Returns delegate as is, whatever the mode.
    return this.delegate;
  }
}
