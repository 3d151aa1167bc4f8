package mlkit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.impl.u0_2;
import androidx.fragment.app.e0_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import org.robolectric.RuntimeEnvironment;
import async.ChainedFuture;
import futures.ResultCompleter;
import insets.InsetsBuilderApi30;
import java.util.ArrayList;
import java.util.List;
import loader.AssetHandler;
import loader.ResourceUriLoader;
import media.LoadableSource;
import media.TrackGroups;
import options.TargetOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.util.ReflectionHelpers;
import playback.MediaPeriodGroup;
import playback.PeriodCallback;
import playback.StreamWrapper;
import request.FontRequestSpec;
import service.ServiceBundle;
import state.*;
import support.CascadingPopup;
import support.MenuInfo;
import support.MenuModel;
import tracks.TrackGroup;

@RunWith(RobolectricTestRunner.class)
public class DelegateHolderTest {
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void cameraConfigGetsItsTargetClassAndName() {
        DelegateHolder holder = new DelegateHolder(8);
        assertEquals(core.CameraUseCase.class, holder.B().v(TargetOptions.TARGET_CLASS));
        assertTrue(((String) holder.H().config.v(TargetOptions.TARGET_NAME)).startsWith("core.CameraUseCase-"));
        u0_2 other = u0_2.b();
        other.e(TargetOptions.TARGET_CLASS, String.class);
        assertThrows(IllegalArgumentException.class, () -> new DelegateHolder(other));
    }

    @Test
    public void fontsProviderQueryIsNullWithoutAProvider() {
        DelegateHolder holder = new DelegateHolder(app, Uri.parse("content://no.fonts/q"));
        assertNull(holder.query(Uri.parse("content://no.fonts/q"), null, new String[] {"x"}));
        holder.close();
    }

    @Test
    public void insetsBuilderFollowsTheSdk() {
        DelegateHolder holder = new DelegateHolder(14);
        assertTrue(holder.delegate instanceof InsetsBuilderApi30);
        assertNotNull(holder.getFontStore().insets);
    }

    @Test
    public void loadStateAdvancesOnlyForward() {
        DelegateHolder holder = new DelegateHolder(15);
        holder.updateState(new ProgressState(5));
        holder.updateState(new ProgressState(3));
        assertEquals(5, holder.getState().level);
        FinalState done = new FinalState();
        holder.updateState(done);
        holder.updateState(new ProgressState(9));
        assertSame(done, holder.getState());
        DelegateHolder odd = new DelegateHolder(new flow.StateStreamImpl(new LoadState(1)), 15);
        assertEquals(10, assertThrows(e0_2.class, () -> odd.updateState(IdleState.INSTANCE)).kind);
    }

    @Test
    public void emojiFontRequestCarriesTheProviderSigners() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "fonts.app";
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(info.signingInfo).setSignatures(new Signature[] {new Signature("0102")});
        shadowOf(app.getPackageManager()).installPackage(info);
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "fonts.auth";
        provider.packageName = "fonts.app";
        FontRequestSpec spec = new DelegateHolder().createEmojiFontRequest(provider, app.getPackageManager());
        assertEquals("fonts.auth fonts.app emojicompat-emoji-font", spec.authority + " " + spec.packageName + " " + spec.query);
        assertArrayEquals(new byte[] {1, 2}, spec.certificates.get(0).get(0));
    }

    @Test
    public void mediaPeriodIsPreparedWhenTheLastWrapperIs() {
        List<Object> calls = new ArrayList<>();
        StreamWrapper[] wrappers = {new StreamWrapper(), new StreamWrapper()};
        wrappers[0].trackGroups = new TrackGroups(new TrackGroup[2]);
        wrappers[1].trackGroups = new TrackGroups(new TrackGroup[3]);
        MediaPeriodGroup group = new MediaPeriodGroup(new PeriodCallback() {
            @Override public void onPrepared(MediaPeriodGroup g) { calls.add(g.trackGroups.length); }
            @Override public void onContinueLoading(LoadableSource source) { calls.add(source); }
        }, wrappers);
        DelegateHolder holder = new DelegateHolder(group);
        holder.finishBatchUpdate();
        assertTrue(calls.isEmpty());
        holder.finishBatchUpdate();
        holder.onContinueLoading(null);
        assertEquals(List.of(5, group), calls);
    }

    @Test
    public void loadersRewinderAndServiceBundle() {
        DelegateHolder assets = new DelegateHolder(app.getAssets(), 28);
        assertTrue(assets.build(null) instanceof AssetHandler);
        assertEquals(1, assets.createFetcher(app.getAssets(), "a.png").kind);
        loader.Adapter uris = new AssetHandler(null, null);
        ResourceUriLoader resources = (ResourceUriLoader) new DelegateHolder(app.getResources(), 0).build((m, d) -> uris);
        assertSame(uris, resources.uriLoader);
        assertSame(app, new DelegateHolder(app, 20).getData());
        Object[] parts = {null, null, null, null, new service.ServiceConfig(), new service.ServiceSettings(), new ticket.Ticket()};
        ServiceBundle bundle = (ServiceBundle) new DelegateHolder(new inject.ComponentLookup(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6]), 7).get();
        assertSame(parts[6], bundle.ticket);
    }

    @Test
    public void profileInstallResultIsSetOnThePendingBroadcast() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        BroadcastReceiver.PendingResult pending = ReflectionHelpers.callStaticMethod(ShadowBroadcastPendingResult.class, "create",
            from(int.class, 0), from(String.class, null), from(android.os.Bundle.class, null), from(boolean.class, true));
        receiver.setPendingResult(pending);
        new DelegateHolder(receiver, 21).onResult(12, null);
        assertEquals(12, receiver.getResultCode());
    }

    @Test
    public void menuHoverPostsForTheMenuAndRemovesByIt() {
        Handler handler = new Handler(Looper.getMainLooper());
        CascadingPopup popup = new CascadingPopup(handler);
        MenuModel menu = new MenuModel();
        popup.showingMenus.add(new MenuInfo(menu));
        DelegateHolder holder = new DelegateHolder(popup, 22);
        holder.o(menu, null);
        assertTrue(handler.hasMessages(0, menu));
        holder.g(menu, null);
        assertFalse(handler.hasMessages(0, menu));
    }

    @Test
    public void futureChainTakesOneCompleter() {
        DelegateHolder holder = new DelegateHolder(new ChainedFuture(), 23);
        holder.attachCompleter(new ResultCompleter());
        assertThrows(IllegalStateException.class, () -> holder.attachCompleter(new ResultCompleter()));
    }
}
