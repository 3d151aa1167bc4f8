/*
 * Bridges Dart audio calls to native players. onAttachedToEngine opens the player and global
 * method channels and the global event channel, so it must run before any call. Player calls find
 * their player by playerId in a concurrent map. The global channel replaces the audio context that
 * later players start with. Player callbacks for duration, seek completion, completion and errors
 * are posted to a main-looper handler, which also runs the position updater. Detaching cancels
 * queued work, releases every player and cancels the coroutine scope.
 */
package audio.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import app.common.DispatchRunnable;
import audio.AudioPluginHost;
import dr.WrappedPlayer;
import engine.EngineBinding;
import engine.EnginePlugin;
import engine.MessageBus;
import fenreno.AudioEventHandler;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import lp.c0_2;
import messaging.EventChannelLink;
import xl.n_2;
import xl.q_2;
import xl.r_2;

/**
 * The audio players plugin: the player channel (one player per playerId), the global channel, the
 * players' events and the position updates.
 */
public final class AudioPlayersPlugin extends AudioPluginHost implements EnginePlugin {
    /**
     * A supervisor job, so one failing coroutine in scope does not cancel its siblings;
     * onDetachedFromEngine cancels the whole job through scope.
     */
    private final CoroutineContext job = SupervisorKt.SupervisorJob(null);
    /** The scope that method calls run in. */
    public final c0_2 scope = () -> job;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The position updates. */
    public PositionUpdater positionUpdater;
    /**
     * PositionUpdater gets this same map instance, so players created or removed later are visible
     * to it.
     */
    public final ConcurrentHashMap<String, WrappedPlayer> players = new ConcurrentHashMap<>();
    public Context context;
    public MessageBus messenger;
    public r_2 methods;
    public r_2 globalMethods;
    /**
     * Handed to each player when create runs. Going by audioContext's argument order, this means
     * music content, media usage, focus gain, normal mode, speakerphone off and stayAwake off. The
     * global setAudioContext replaces it only for players created afterwards.
     */
    public AudioContext defaultAudioContext = new AudioContext(AudioAttributes.CONTENT_TYPE_MUSIC,
            AudioAttributes.USAGE_MEDIA, AudioManager.AUDIOFOCUS_GAIN, AudioManager.MODE_NORMAL, false, false);

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        context = binding.applicationContext;
        messenger = binding.messenger;
        methods = new r_2(messenger, "xyz.luan/audioplayers");
        methods.setHandler(new MethodCallDispatcher(this, 0));
        globalMethods = new r_2(messenger, "xyz.luan/audioplayers.global");
        globalMethods.setHandler(new MethodCallDispatcher(this, 1));
        globalEvents = new AudioEventHandler(new EventChannelLink(messenger, "xyz.luan/audioplayers.global/events"));
        positionUpdater = new PositionUpdater(players, methods, handler, this);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        // Queued position updates and player events are dropped first, so none of them run against
        // the players released below.
        handler.removeCallbacksAndMessages(null);
        for (WrappedPlayer player : players.values()) {
            player.release();
            player.playerEvents.dispose();
        }
        players.clear();
        methods.setHandler(null);
        globalMethods.setHandler(null);
        ((AudioEventHandler) globalEvents).dispose();
        CoroutineScopeKt.cancel(scope, null);
    }

    public void methodHandler(n_2 call, q_2 result) throws IOException {
        // playerId is required by every call, create included; without it the call throws before
        // any player is touched.
        String playerId = call.argument("playerId");
        if (playerId == null) {
            throw new IllegalArgumentException("Call missing mandatory parameter playerId.");
        }
        // Each player gets its own event channel, whose name ends with the playerId, plus the
        // current default audio context; put replaces any earlier entry under the same id.
        if (call.method.equals("create")) {
            EventChannelLink events = new EventChannelLink(messenger, "xyz.luan/audioplayers/events/" + playerId);
            players.put(playerId, new WrappedPlayer(this, context, new AudioEventHandler(events), defaultAudioContext));
            result.success(1);
            return;
        }
        // Every other method needs a player that create registered; otherwise
        // IllegalStateException is thrown.
        WrappedPlayer player = players.get(playerId);
        if (player == null) {
            throw new IllegalStateException("Player has not yet been created or has already been disposed.");
        }
        // Commands fall through to result.success(1). The two getters answer with their own value
        // and return early, and an unknown method gets notImplemented with no success.
        switch (call.method) {
            case "setSourceUrl":
                player.setSource(required(call, "url"));
                break;
            case "setSourceBytes":
                player.setSource(required(call, "bytes"));
                break;
            case "resume":
                player.play();
                break;
            case "pause":
                player.pause();
                break;
            case "stop":
                player.stop();
                break;
            case "release":
                player.release();
                break;
            case "seek":
                player.seek((Integer) required(call, "position"));
                break;
            case "getDuration":
                result.success(player.getDuration());
                return;
            case "getCurrentPosition":
                result.success(player.getCurrentPosition());
                return;
            case "setAudioContext":
                player.updateAudioContext(audioContext(call));
                break;
            case "setPlayerMode":
                // One MediaPlayer-backed player serves both modes.
                player.playerMode = parse(PlayerMode.class, required(call, "playerMode"));
                break;
            case "setReleaseMode":
                player.setReleaseMode(parse(ReleaseMode.class, required(call, "releaseMode")));
                break;
            default:
                result.notImplemented();
                return;
        }
        result.success(1);
    }

    public void globalMethodHandler(n_2 call, q_2 result) {
        if (!call.method.equals("setAudioContext")) {
            result.notImplemented();
            return;
        }
        // Applies mode and speakerphone to the system AudioManager at once, besides storing the
        // default for future players.
        defaultAudioContext = audioContext(call);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(defaultAudioContext.audioMode);
        audioManager.setSpeakerphoneOn(defaultAudioContext.speakerphoneOn);
        result.success(1);
    }

    public void startUpdates() {
        // Removing before posting keeps at most one queued run of positionUpdater, so repeated
        // calls never stack duplicate update loops.
        handler.removeCallbacks(positionUpdater);
        handler.post(positionUpdater);
    }

    public void handleDuration(WrappedPlayer player) {
        // PlayerEventSender kinds, going by the methods that post them: 0 for duration, 1 for seek
        // completion and 2 for completion.
        handler.post(new PlayerEventSender(player, 0));
    }

    public void handleSeekComplete(WrappedPlayer player) {
        handler.post(new PlayerEventSender(player, 1));
    }

    public void handleComplete(WrappedPlayer player) {
        handler.post(new PlayerEventSender(player, 2));
    }

    public void handleError(WrappedPlayer player, String code, String message, Object details) {
        handler.post(new DispatchRunnable(player, code, message, details, 17));
    }

    /**
     * Returns the named argument as whatever type the caller expects. A null or absent argument
     * throws IllegalArgumentException with a message such as url is required.
     */
    private static <T> T required(n_2 call, String name) {
        T value = call.argument(name);
        if (value == null) {
            throw new IllegalArgumentException(name + " is required");
        }
        return value;
    }

    private static AudioContext audioContext(n_2 call) {
        // audioFocus alone is optional and becomes 0 when absent; the other five arguments are
        // required.
        Integer audioFocus = call.argument("audioFocus");
        return new AudioContext(required(call, "contentType"), required(call, "usageType"),
                audioFocus == null ? 0 : audioFocus, required(call, "audioMode"),
                required(call, "isSpeakerphoneOn"), required(call, "stayAwake"));
    }

    /** Dart's "PlayerMode.lowLatency" or "lowLatency" gives LOW_LATENCY. */
    private static <T extends Enum<T>> T parse(Class<T> type, String dartName) {
        // With no dot, lastIndexOf gives -1 and substring(0) keeps the whole name. The regex then
        // puts an underscore between a lowercase letter and the capital after it, so sourceUrl
        // becomes source_Url and then SOURCE_URL. A name matching no constant makes Enum.valueOf
        // throw IllegalArgumentException.
        String name = dartName.substring(dartName.lastIndexOf('.') + 1);
        return Enum.valueOf(type, name.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(java.util.Locale.ROOT));
    }
}
