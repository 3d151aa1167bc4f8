/*
 * Gathers several unrelated roles behind one object: a kind tag plus two untyped slots (primary,
 * secondary) and a boolean flag that each constructor fills differently. Each instance method
 * casts the slots to the types its role expects, so a method works only on an instance built by
 * the matching constructor. The roles are: dynamic range resolution as static helpers, receiver
 * unregistration, request tracking with pause and resume, a locked ImageReader wrapper, a
 * list-result callback, a one-shot stream source, object-constructor selection for reflective
 * deserialization, comma-joined item text, and MediaCodec creation. Slots are plain fields with no
 * synchronization except where a method locks one of them.
 */
package app.common;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.text.TextUtils;
import android.view.Surface;

import com.google.gson.ReflectionAccessFilter;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import accessors.Accessor;
import builders.ButtonBuilder;
import builders.UnsafeConstructor;
import buttons.ButtonSpec;
import camera.DebugLog;
import camera.DynamicRange;
import camera.ImageAvailableListener;
import camera.ImageProxy;
import camera.ImageProxyImpl;
import checks.Preconditions;
import codec.AsyncBufferEnqueuer;
import codec.BufferEnqueuer;
import codec.CallbackThread;
import codec.CodecConfig;
import codec.CodecFactory;
import codec.CodecWrapper;
import collections.CollectionUtils;
import compat.CameraCaps;
import ctors.ReflectiveFactory;
import enqueuers.DirectCodecEnqueuer;
import entries.FieldEntry;
import enummaps.EnumMapFactory;
import enums.EnumSetFactory;
import executors.MainExecutors;
import factories.QueueFactory;
import factories.SetFactory;
import factories.SortedSetFactory;
import filters.FilterHelper;
import futures.Disposable;
import media.util.TaggedHolder;
import items.ItemAppender;
import items.ItemDescriptor;
import items.ItemSource;
import listeners.Listener;
import media.CodecFormat;
import media.CodecUtils;
import app.support.ObjectHolder;
import platform.PlatformInfo;
import ranges.RangeConstraints;
import readers.ReaderHolder;
import receivers.CallbackHandler;
import receivers.ReceiverHolder;
import reflect.TypeToken;
import reflection.ReflectionHelper;
import requests.PendingRequest;
import requests.Request;
import requests.RequestState;
import streams.StreamHolder;
import streams.StreamSource;
import suppliers.Supplier;
import support.MiscUtils;
import text.StringFormat;
import verify.RecaptchaVerifier;
import webassets.PathHandler;

public class MultiRoleHolder implements androidx.camera.core.impl.r0_2, Disposable, CodecFactory, ItemAppender, StreamSource {

    /**
     * Set by every constructor; toString reads it to pick output for kinds 8 and 12.
     */
    public int kind;
    public Object primary;
    public Object secondary;
    /**
     * Meaning depends on role: paused state for requests, "no listener installed" for the image
     * reader, "drop nulls" for list results, "first item pending" for appending, "Unsafe allowed"
     * for constructors, and "direct enqueuer may be used" for codecs.
     */
    public boolean flag;

    /**
     * Builds two CallbackThread objects from the same id with variants 0 and 1 and delegates to
     * the kind 5 constructor, so variant 0 becomes primary and variant 1 becomes secondary.
     */
    public MultiRoleHolder(int id) {
        this(new CallbackThread(id, 0), new CallbackThread(id, 1));
    }

    /**
     * Returns the first of candidates that passes the checks. A LinkedHashSet keeps
     * insertion order, so earlier entries win. Returns null when the input has kind 1, or when no
     * candidate other than kind 1 is compatible and inside constraints.
     */
    public static DynamicRange resolveDynamicRange(DynamicRange dynamicRange, LinkedHashSet<DynamicRange> candidates, HashSet<DynamicRange> constraints) {
        if (dynamicRange.kind == 1) {
            return null;
        }
        for (DynamicRange next : candidates) {
            // Checks run only on entries reached before a match, so a null or partly specified
            // entry after the winning one is never seen.
            Preconditions.checkNotNull(next, "Fully specified DynamicRange cannot be null.");
            Preconditions.checkState("Fully specified DynamicRange must have fully defined encoding.", next.isFullySpecified());
            if (next.kind != 1 && isCandidateCompatible(dynamicRange, next, constraints)) {
                return next;
            }
        }
        return null;
    }

    /**
     * Rules in order: an input of kind 2 rejects a candidate of kind 1; inputs of kind 0 or 2
     * accept any other candidate kind, while other inputs need an equal kind; an input flag of 0
     * matches any candidate flag, otherwise flags must be equal. Example: input kind 3 flag 0
     * against candidate kind 3 flag 10 gives true; input kind 3 flag 8 against the same candidate
     * gives false.
     */
    public static boolean isRangeCompatible(DynamicRange dynamicRange, DynamicRange candidate) {
        Preconditions.checkState("Fully specified range is not actually fully specified.", candidate.isFullySpecified());
        if (dynamicRange.kind == 2 && candidate.kind == 1) {
            return false;
        }
        if (dynamicRange.kind != 2 && dynamicRange.kind != 0 && dynamicRange.kind != candidate.kind) {
            return false;
        }
        if (dynamicRange.flag == 0 || dynamicRange.flag == candidate.flag) {
            return true;
        }
        return false;
    }

    /**
     * The constraint check comes first, so a candidate outside constraints is rejected and logged
     * even if it would otherwise match.
     */
    public static boolean isCandidateCompatible(DynamicRange dynamicRange, DynamicRange candidate, HashSet<DynamicRange> constraints) {
        if (!constraints.contains(candidate)) {
            DebugLog.warn("DynamicRangeResolver", String.format("Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  %s\nCandidate dynamic range:\n  %s", new Object[]{dynamicRange, candidate}));
            return false;
        } else if (isRangeCompatible(dynamicRange, candidate)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Narrows constraints to the ranges allowed alongside dynamicRange. An empty constraint set for
     * that range means no restriction, and constraints is left as it is.
     */
    public static void intersectConstraints(HashSet<DynamicRange> constraints, DynamicRange dynamicRange, TaggedHolder profiles) {
        // The caller must pass a non-empty set, since an empty one could never be narrowed into a
        // valid result.
        Preconditions.checkState("Cannot update already-empty constraints.", !constraints.isEmpty());
        Set constraintsFor = ((RangeConstraints) profiles.payload).constraintsFor(dynamicRange);
        if (!constraintsFor.isEmpty()) {
            // The copy is taken before retainAll so the error message can still list the
            // constraints that existed before narrowing; when the exception is thrown, the
            // caller's set has already been emptied.
            HashSet existing = new HashSet(constraints);
            constraints.retainAll(constraintsFor);
            if (constraints.isEmpty()) {
                throw new IllegalArgumentException(String.format("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  %s\nConstraints:\n  %s\nExisting constraints:\n  %s", new Object[]{dynamicRange, TextUtils.join("\n  ", constraintsFor), TextUtils.join("\n  ", existing)}));
            }
        }
    }

    /**
     * Returns an error message for a class that cannot be instantiated directly, or null when it
     * can. Interfaces also carry the abstract modifier, so the interface check must come first to
     * pick the interface-specific message.
     */
    public static String checkInstantiable(Class rawClass) {
        int modifiers = rawClass.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    .concat(rawClass.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    + rawClass.getName() + "\nSee " + MiscUtils.referenceLink("r8-abstract-class");
        }
        return null;
    }

    public final void unregister(boolean value) {
        // flag records that the receiver is registered; clearing it makes a repeated call a no-op.
        if (flag) {
            ((Context) primary).unregisterReceiver((ReceiverHolder) secondary);
            flag = false;
        }
    }

    /**
     * Sets the paused flag first so retryPending queues requests instead of beginning them.
     * Iterating a copy lets requests leave the set during the loop. Each done request is cleared
     * (isDone is checked again under its lock) and added to the pending list in secondary.
     */
    public final void pauseAll() {
        flag = true;
        for (Request entry : (ArrayList<Request>) CollectionUtils.copy((Set) primary)) {
            PendingRequest request = (PendingRequest) entry;
            if (request.isDone()) {
                synchronized (request.lock) {
                    if (request.isDone()) {
                        request.clear();
                    }
                }
                ((List) secondary).add(request);
            }
        }
    }

    /**
     * For each request that is neither cancelled nor already CLEARED, clears it and then begins it
     * at once when not paused, or queues it in secondary while paused.
     */
    public final void retryPending() {
        for (Request entry : (ArrayList<Request>) CollectionUtils.copy((Set) primary)) {
            PendingRequest request = (PendingRequest) entry;
            if (!request.isCancelled()) {
                boolean cleared = true;
                synchronized (request.lock) {
                    // The state is read under the request's lock; clear and begin run after the
                    // lock is released.
                    if (request.state != RequestState.CLEARED) {
                        cleared = false;
                    }
                }
                if (!cleared) {
                    request.clear();
                    if (!flag) {
                        request.begin();
                    } else {
                        ((List) secondary).add(request);
                    }
                }
            }
        }
    }

    /**
     * Unpauses, begins each request that is neither cancelled nor done, and empties the pending
     * list, since those requests have now been handled.
     */
    public final void resumeAll() {
        flag = false;
        for (Request entry : (ArrayList<Request>) CollectionUtils.copy((Set) primary)) {
            PendingRequest request = (PendingRequest) entry;
            if (!request.isCancelled() && !request.isDone()) {
                request.begin();
            }
        }
        ((List) secondary).clear();
    }

    /**
     * Used by the kind 7 role, whose secondary is the entry list created in the (mode, variant)
     * constructor.
     */
    public final void addEntry(String key, PathHandler handler) {
        ((List) secondary).add(new FieldEntry(key, handler));
    }

    public final void setFuture(Future future) {
        // primary is the lock here; once flag is true, later futures are no longer stored.
        synchronized (primary) {
            if (!flag) {
                secondary = future;
            }
        }
    }

    /**
     * Kind 2 role: primary receives results and secondary is cancelled after any outcome;
     * dropNulls becomes flag.
     */
    public MultiRoleHolder(boolean dropNulls, Listener loader, ScheduledFuture scheduledFuture) {
        kind = 2;
        flag = dropNulls;
        primary = loader;
        secondary = scheduledFuture;
    }

    public MultiRoleHolder(Context context, Handler handler, CallbackHandler callbackHandler) {
        kind = 3;
        // Holds the application context rather than the passed one; flag starts false, so
        // unregister does nothing until something else sets it.
        primary = context.getApplicationContext();
        secondary = new ReceiverHolder(this, handler, callbackHandler);
    }

    public MultiRoleHolder(CallbackThread callbackThread, CallbackThread queueingThread) {
        kind = 5;
        primary = callbackThread;
        secondary = queueingThread;
        // flag true allows createCodec to consider the direct enqueuer.
        flag = true;
    }

    public MultiRoleHolder(ItemSource source, StringBuilder stringBuilder) {
        kind = 10;
        secondary = source;
        primary = stringBuilder;
        // flag true marks that no item has been appended yet, so the first value gets no
        // separator.
        flag = true;
    }

    /**
     * Kind 12 role for createConstructor: primary maps types to registered creators, secondary is
     * the reflection filter list, and flag allows Unsafe allocation.
     */
    public MultiRoleHolder(List list, Map map, boolean useJdkUnsafe) {
        kind = 12;
        primary = map;
        flag = useJdkUnsafe;
        secondary = list;
    }

    /**
     * flag ends true only when the capability list contains the 10-bit dynamic range capability.
     * When the list is missing or lacks it, flag stays false.
     */
    public MultiRoleHolder(CameraCaps cameraCaps) {
        boolean hasCapability = false;
        kind = 0;
        primary = cameraCaps;
        secondary = TaggedHolder.fromCharacteristics(cameraCaps);
        int[] capabilities = (int[]) ((CameraCaps) primary).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (capabilities != null) {
            int length = capabilities.length;
            int i = 0;
            // Stops at the first matching capability, so flag ends true as soon as one match is
            // found.
            while (true) {
                if (i >= length) {
                    break;
                } else if (capabilities[i] == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT) {
                    hasCapability = true;
                    break;
                } else {
                    i = i + 1;
                }
            }
        }
        flag = hasCapability;
    }

    public MultiRoleHolder(ImageReader imageReader) {
        kind = 1;
        // A private lock object that every ImageReader call below synchronizes on; flag true means
        // no image listener is installed yet.
        secondary = new Object();
        flag = true;
        primary = imageReader;
    }

    public MultiRoleHolder(ReaderHolder reader, Runnable runnable) {
        kind = 13;
        secondary = reader;
        // flag false means the runnable has not yet run; next runs it once before the first poll.
        flag = false;
        primary = runnable;
    }

    public MultiRoleHolder(ReaderHolder reader, Runnable runnable, int id) {
        this(reader, runnable);
        kind = 13;
    }

    public MultiRoleHolder(int mode, int variant) {
        kind = mode;
        // Cases 6 and 8 set up the two collections used by the request methods, with case 8 using
        // a weak-keyed set so tracking does not keep requests reachable. Case 7 stores a host
        // string with an entry list for addEntry. Case 9 leaves both slots null. Any other mode
        // also nulls both slots, and kind keeps the given mode.
        switch (kind) {
            case 6:
                flag = false;
                primary = new ArrayList();
                secondary = new ArrayList();
                return;
            case 7:
                primary = "appassets.androidplatform.net";
                secondary = new ArrayList();
                return;
            case 8:
                primary = Collections.newSetFromMap(new WeakHashMap());
                secondary = new ArrayList();
                return;
            case 9:
                flag = false;
                return;
            default:
                primary = null;
                flag = false;
                secondary = null;
                return;
        }
    }

    public MultiRoleHolder(String primaryText, String secondaryText, boolean enabled) {
        kind = 11;
        primary = primaryText;
        secondary = secondaryText;
        flag = enabled;
    }

    public MultiRoleHolder(Object value) {
        kind = 14;
        // secondary stays null until setFuture stores a future.
        primary = value;
    }

    public final boolean removeRequest(Request request) {
        boolean removed = true;
        // A null request counts as already removed and returns true.
        if (request == null) {
            return true;
        }
        // The set removal is stored first so the list removal always runs too; the request is
        // cleared only when found in either. Example: present only in the list gives true and
        // clears it; present in neither gives false and leaves it alone.
        boolean removedFromSet = ((Set) primary).remove(request);
        if (!((List) secondary).remove(request) && !removedFromSet) {
            removed = false;
        }
        if (removed) {
            ((PendingRequest) request).clear();
        }
        return removed;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 8:
                // Example output for three tracked requests while not paused: the default object
                // string followed by "{numRequests=3, isPaused=false}".
                return super.toString() + "{numRequests=" + ((Set) primary).size() + ", isPaused=" + flag + "}";
            case 12:
                return ((Map) primary).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final int getWidth() {
        int width;
        // Every reader access takes the same lock as close and listener changes, so size and
        // format reads do not overlap them.
        synchronized (secondary) {
            width = ((ImageReader) primary).getWidth();
        }
        return width;
    }

    @Override
    public final int getHeight() {
        int height;
        synchronized (secondary) {
            height = ((ImageReader) primary).getHeight();
        }
        return height;
    }

    @Override
    public final int b() {
        int imageFormat;
        synchronized (secondary) {
            imageFormat = ((ImageReader) primary).getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public final int i() {
        int maxImages;
        synchronized (secondary) {
            maxImages = ((ImageReader) primary).getMaxImages();
        }
        return maxImages;
    }

    @Override
    public final void B(androidx.camera.core.impl.q0_2 imageListener, Executor executor) {
        synchronized (secondary) {
            flag = false;
            ImageAvailableListener imageReaderListener = new ImageAvailableListener(this, executor, imageListener);
            ((ImageReader) primary).setOnImageAvailableListener(imageReaderListener, MainExecutors.main());
        }
    }

    @Override
    public final void e() {
        synchronized (secondary) {
            flag = true;
            ((ImageReader) primary).setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public void close() {
        synchronized (secondary) {
            ((ImageReader) primary).close();
        }
    }

    @Override
    public final ImageProxy acquireLatestImage() {
        Image image;
        synchronized (secondary) {
            // A RuntimeException with exactly this message is treated as "no image" and yields
            // null; any other runtime exception is rethrown. A returned image is wrapped in
            // ImageProxyImpl.
            try {
                image = ((ImageReader) primary).acquireLatestImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
                image = null;
            }
            if (image == null) {
                return null;
            }
            return new ImageProxyImpl(image);
        }
    }

    @Override
    public final ImageProxy t() {
        Image image;
        synchronized (secondary) {
            try {
                image = ((ImageReader) primary).acquireNextImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
                image = null;
            }
            if (image == null) {
                return null;
            }
            return new ImageProxyImpl(image);
        }
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (secondary) {
            surface = ((ImageReader) primary).getSurface();
        }
        return surface;
    }

    @Override
    public final void onSuccess(Object result) {
        List list = (List) result;
        // Copies into a new ArrayList so the listener gets its own list. With flag set, every null
        // is removed: [a, null, b] becomes [a, b]. The scheduled future is cancelled only after
        // the listener returns.
        ArrayList results = new ArrayList(list.size());
        results.addAll(list);
        if (flag) {
            results.removeAll(Collections.singleton(null));
        }
        ((Listener) primary).onResult(results);
        ((ScheduledFuture) secondary).cancel(true);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        ((Listener) primary).onResult(Collections.unmodifiableList(Collections.emptyList()));
        ((ScheduledFuture) secondary).cancel(true);
    }

    @Override
    public final InputStream next() {
        // The runnable runs only on the first call; each call then polls one stream from the
        // reader's queue.
        if (!flag) {
            ((Runnable) primary).run();
            flag = true;
        }
        return (InputStream) ((StreamHolder) ((ReaderHolder) secondary).holder).queue.poll();
    }

    public final ObjectConstructor createConstructor(TypeToken typeToken) {
        // Lookup order: entries in the primary map for the full type and raw class, then EnumSet
        // and EnumMap factories, then a no-args constructor allowed by the filter, then default
        // Collection and Map factories, and finally a creator that either allocates via Unsafe or
        // carries an error message.
        Type type = typeToken.getType();
        Class rawClass = typeToken.getRawType();
        com.google.android.material.datepicker.h_2.E(((Map) primary).get(type));
        com.google.android.material.datepicker.h_2.E(((Map) primary).get(rawClass));
        ObjectConstructor enumFactory = null;
        if (EnumSet.class.isAssignableFrom(rawClass)) {
            enumFactory = new EnumSetFactory(type, 16);
        } else if (rawClass == EnumMap.class) {
            enumFactory = new EnumMapFactory(type, 16);
        }
        if (enumFactory != null) {
            return enumFactory;
        }
        // The filter result from the secondary list governs both the no-args constructor path and
        // Unsafe allocation below.
        ReflectionAccessFilter.FilterResult reflectionFilter = FilterHelper.filterResult((List) secondary);
        ObjectConstructor creator;
        if (Modifier.isAbstract(rawClass.getModifiers())) {
            creator = null;
        } else {
            try {
                Constructor<?> defaultConstructor = rawClass.getDeclaredConstructor();
                boolean accessible = false;
                // ALLOW always permits the constructor. Otherwise it must pass the n_2 check and,
                // under BLOCK_ALL, must also be public.
                if (reflectionFilter == ReflectionAccessFilter.FilterResult.ALLOW) {
                    accessible = true;
                } else if (com.google.gson.internal.n_2.a.a(null, defaultConstructor)
                        && (reflectionFilter != ReflectionAccessFilter.FilterResult.BLOCK_ALL
                        || Modifier.isPublic(defaultConstructor.getModifiers()))) {
                    accessible = true;
                }
                if (!accessible) {
                    String msg = "Unable to invoke no-args constructor of " + rawClass + "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.";
                    creator = new com.google.android.gms.common.internal.d0_2(msg, 11);
                } else {
                    creator = null;
                    // setAccessible is tried only under ALLOW; a failure yields a creator holding
                    // the message instead of the reflective factory.
                    if (reflectionFilter == ReflectionAccessFilter.FilterResult.ALLOW) {
                        Accessor accessor = ReflectionHelper.accessor;
                        String msg = null;
                        try {
                            defaultConstructor.setAccessible(true);
                        } catch (Exception e) {
                            msg = "Failed making constructor '" + ReflectionHelper.describe(defaultConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage() + ReflectionHelper.stackTrace(e);
                        }
                        if (msg != null) {
                            creator = new RecaptchaVerifier(msg);
                        }
                    }
                    if (creator == null) {
                        creator = new ReflectiveFactory(defaultConstructor, 9);
                    }
                }
            } catch (NoSuchMethodException e) {
                // A class without a declared no-args constructor falls through to the collection
                // and map defaults.
                creator = null;
            }
        }
        if (creator != null) {
            return creator;
        }
        // Subtypes are tested before their supertypes: SortedSet, then Set, then Queue, then any
        // other Collection.
        if (Collection.class.isAssignableFrom(rawClass)) {
            if (SortedSet.class.isAssignableFrom(rawClass)) {
                creator = new SortedSetFactory(19);
            } else if (Set.class.isAssignableFrom(rawClass)) {
                creator = new SetFactory(20);
            } else if (Queue.class.isAssignableFrom(rawClass)) {
                creator = new QueueFactory(20);
            } else {
                creator = new SortedSetFactory(20);
            }
        } else if (Map.class.isAssignableFrom(rawClass)) {
            // ConcurrentNavigableMap also extends ConcurrentMap and SortedMap, so it must be
            // tested first, and ConcurrentMap before SortedMap.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawClass)) {
                creator = new SetFactory(21);
            } else if (ConcurrentMap.class.isAssignableFrom(rawClass)) {
                creator = new QueueFactory(21);
            } else if (SortedMap.class.isAssignableFrom(rawClass)) {
                creator = new SortedSetFactory(21);
            } else if (!(type instanceof ParameterizedType) || String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                creator = new QueueFactory(22);
            } else {
                creator = new SetFactory(22);
            }
        }
        if (creator != null) {
            return creator;
        }
        // Interfaces and abstract classes that reached this point get a creator carrying the
        // explanation.
        String noInstantiableMsg = checkInstantiable(rawClass);
        if (noInstantiableMsg != null) {
            return new ObjectHolder(this, noInstantiableMsg, 25);
        }
        // Unsafe allocation is chosen only when the filter is ALLOW and flag is true; otherwise
        // the creator carries a message.
        if (reflectionFilter != ReflectionAccessFilter.FilterResult.ALLOW) {
            String reflectionMsg = "Unable to create instance of " + rawClass + "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.";
            return new ButtonBuilder(27, this, reflectionMsg);
        } else if (flag) {
            return new UnsafeConstructor(26, this, rawClass);
        } else {
            String unsafeMsg = "Unable to create instance of " + rawClass + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.";
            // A class with no declared constructors at all gets an extra hint about keeping the
            // no-args constructor.
            if (rawClass.getDeclaredConstructors().length == 0) {
                unsafeMsg = StringFormat.format(unsafeMsg, " Or adjust your R8 configuration to keep the no-args constructor of the class.");
            }
            return new ButtonSpec(26, this, unsafeMsg);
        }
    }

    @Override
    public final void appendItem(ItemDescriptor descriptor, int value) {
        boolean needsSeparator;
        // flag true means no item has been written yet; clearing it makes every later value get a
        // separator. Example: appending 3 then 5 yields "3, 5".
        if (flag) {
            needsSeparator = false;
            flag = false;
        } else {
            needsSeparator = true;
        }
        if (needsSeparator) {
            ((StringBuilder) primary).append(", ");
        }
        ((StringBuilder) primary).append(value);
    }

    @Override
    public final CodecWrapper createCodec(CodecConfig codecConfig) throws IOException {
        String codecName = codecConfig.codecInfo.name;
        CodecWrapper codecAdapter = null;
        MediaCodec codec = null;
        try {
            // The trace section covers codec creation and enqueuer setup; it ends before
            // configure, so configure is not inside it.
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            int configureFlags = 0;
            BufferEnqueuer bufferEnqueuer = null;
            // Without flag, or on SDKs below the threshold, no configure flags are set and the
            // async enqueuer is used.
            if (flag) {
                CodecFormat codecFormat = codecConfig.format;
                int sdkInt = PlatformInfo.sdkInt;
                // The direct enqueuer is used on SDK 35 and above. On SDK 34 it is used only when
                // CodecUtils.isVideoSupported accepts the mime type. The async crypto flag goes
                // only with that enqueuer.
                if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM || CodecUtils.isVideoSupported(codecFormat.mimeType))) {
                    bufferEnqueuer = new DirectCodecEnqueuer(codec, 18);
                    configureFlags = MediaCodec.CONFIGURE_FLAG_USE_CRYPTO_ASYNC;
                }
            }
            if (bufferEnqueuer == null) {
                // The fallback enqueuer runs on the thread from the secondary supplier, while the
                // wrapper uses the thread from the primary supplier.
                bufferEnqueuer = new AsyncBufferEnqueuer(codec, (HandlerThread) ((Supplier) secondary).get());
            }
            codecAdapter = new CodecWrapper(codec, (HandlerThread) ((Supplier) primary).get(), bufferEnqueuer);
            Trace.endSection();
            CodecWrapper.configure(codecAdapter, codecConfig.surface, codecConfig.crypto, codecConfig.callback, configureFlags);
            return codecAdapter;
        } catch (Exception e) {
            // Cleanup releases the wrapper once it exists, otherwise the bare codec if it was
            // created, then rethrows. Example: createByCodecName throws, so codec is still null
            // and nothing is released.
            if (codecAdapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                codecAdapter.release();
            }
            throw e;
        }
    }
}
