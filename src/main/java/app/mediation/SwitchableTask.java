/*
 * Bundles many small callbacks and helpers into one class that keeps two untyped slots, `first`
 * and `second`. The constructor chosen sets `kindId` and decides what the slots hold, so it also
 * decides which methods can be called. The mediation callbacks `f` and `m` pass loaded ads or load
 * errors on to listeners, and `dispatchResult`/`onFailure` chain a batch of futures on a runner's
 * executor. The key helpers turn serialized keys into key data or primitives, `seekPosition` scans
 * a byte window for timestamped pack headers, and `getCachedString` reads settings through a
 * process-wide cache. Most methods cast the slots to the types stored by one specific constructor,
 * so a caller must use the constructor that matches the methods it calls.
 */
package app.mediation;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.appcompat.widget.n_2;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.k2_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.z1_2;

import core.Action;
import core.AdEventListener;
import core.AdExecutors;
import core.AdRequestCallback;
import core.AdRequestInfo;
import core.AdSignalListener;
import core.AdViewFactory;
import core.AdViewHandle;
import core.AdViewHost;
import core.AdViewListener;
import core.BufferedInput;
import core.ByteArraySource;
import core.ByteArrays;
import core.ByteReader;
import core.Bytes;
import core.ChainRunner;
import core.DataSource;
import core.DataSourceFactory;
import core.EventInfo;
import core.EventSource;
import core.EventTarget;
import core.FailureForwarder;
import core.FlagsListener;
import core.HandlerListener;
import core.HandlerRelay;
import core.IntFlags;
import core.InvalidProtoException;
import core.ItemListener;
import core.JsonConsumer;
import core.KeyData;
import core.KeyDataBuilder;
import core.KeyManager;
import core.KeyParser;
import core.KeyProto;
import core.ListItem;
import core.ListPair;
import core.ListenableResult;
import core.ListenerEntry;
import core.ListenerTarget;
import core.LoadedAdCallback;
import core.LoaderContext;
import core.LoaderTask;
import core.MediatedAdHandle;
import core.MediationAdapterHolder;
import core.MediationCallback;
import core.MediationListener;
import core.Notification;
import core.RelayAdCallback;
import core.RelayListener;
import core.RemoteService;
import core.ResultBatch;
import core.ResultCallback;
import core.SeekInput;
import core.SeekResult;
import core.SerializedData;
import core.ServiceCall;
import core.SizedDataSource;
import core.TimestampAdjuster;
import core.TimestampReader;
import core.TimestampSeeker;
import core.WeakThrowableKey;

import callbacks.EmptyResultTask;
import callbacks.FutureListener;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import logging.AdLog;

import settings.SettingsCache;
import settings.SettingsObserver;
import settings.SettingsReader;
import settings.ValueSource;

import adapters.MediatedAd;

import monitoring.Flags;
import monitoring.PendingTask;
import monitoring.SessionMonitor;

import org.json.JSONObject;

import tasks.ChainStep;
import tasks.NotifyTask;

import wrappers.WrappedObject;

import errors.LoadError;

import customevent.CustomEventCallback;

/**
 * Holds two untyped slots whose meaning depends on {@code kindId}; each shared
 * method picks its behaviour from the kind the instance was built with.
 */
public class SwitchableTask implements MediationTask, ItemListener, com.google.android.gms.ads.mediation.b_2, ServiceCall, DataSourceFactory, AdViewFactory, FlagsListener, ResultCallback, Action, TimestampSeeker, ValueSource{
    /**
     * Set by every constructor and never changed; `f`, `dispatchResult`, `m`, `onFailure` and
     * `runCleanup` switch on it to choose their branch.
     */
    public final int kindId;
    /**
     * What this holds depends on the constructor: kind 21 stores a `TimestampAdjuster` here and
     * kind 7 stores the listener, for example; the `SessionMonitor` constructor leaves it null.
     */
    public Object first;
    /**
     * Partner slot to `first`; for kind 21 it is the `ByteReader` that `seekPosition` fills and
     * `resetBuffer` empties.
     */
    public Object second;

    /**
     * Kind 3 leaves both slots null. Kind 5 creates the map that `getUnmodifiableMap` copies, and
     * leaves `second` null so the copy is built lazily. Kind 19 pairs a `ConcurrentHashMap`
     * (concurrency level 10) with the `ReferenceQueue` that `getOrCreateErrorList` drains. Any
     * other number gets a `ConcurrentHashMap` and a counter starting at 0.
     */
    public SwitchableTask(int kindId) {
        this.kindId = kindId;
        switch (kindId) {
            case 3: {

                break;
            }
            case 5: {
                this.first = new HashMap<>();
                break;
            }
            case 19: {
                this.first = new ConcurrentHashMap<>(16, 0.75F, 10);
                this.second = new ReferenceQueue<>();
                break;
            }
            default: {
                this.first = new ConcurrentHashMap<>();
                this.second = new AtomicInteger(0);
                break;
            }
        }
    }

    @Override
    public SeekResult seekPosition(SeekInput input, long targetTimestamp) {
        long startPosition = input.position();
        // The window is at most 20000 bytes and never runs past the end of the input; for example,
        // position 1000 and length 1500 give a 500-byte window.
        int endPosition = (int) Math.min(20000L, input.length() - startPosition);
        ByteReader reader = (ByteReader)this.second;
        // The reader is sized to the window before `readFully` writes `endPosition` bytes into its
        // data array from index 0.
        reader.resize(endPosition);
        BufferedInput bufferedInput = (BufferedInput) input;
        bufferedInput.readFully(reader.data, 0, endPosition, false);

        // Scan pack headers (start code 442) for the one closest to the target timestamp.
        ByteReader buffer = (ByteReader)this.second;
        // This value marks "no candidate yet"; it is also the value `readTimestamp` is compared
        // against to detect a header with no timestamp.
        long candidateTimestampUs = -9223372036854775807L;
        int candidateStartIndex = -1;
        int lastPosition = -1;
        // A start code needs 4 bytes. Bytes that do not match advance the scan by one, so headers
        // are found at any alignment.
        while (buffer.bytesLeft() >= 4) {
            int startCode = Bytes.readInt(buffer.data, buffer.getPosition());
            if (startCode != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            long timestamp = TimestampReader.readTimestamp(buffer);
            if (timestamp != -9223372036854775807L) {
                long adjustedTimestamp = ((TimestampAdjuster)this.first).adjust(timestamp);
                // With target 500000, a header adjusted to 450000 is within 100000 below the
                // target, so its position is returned at once. A header at 300000 becomes the
                // candidate and the scan goes on. The first header above the target returns either
                // the candidate's offset or, if there is no candidate, a `targetBefore` result at
                // the window start.
                if (adjustedTimestamp > targetTimestamp) {
                    if (candidateTimestampUs == -9223372036854775807L) {
                        return SeekResult.targetBefore(adjustedTimestamp, startPosition);
                    } else {
                        return SeekResult.atPosition(startPosition + candidateStartIndex);
                    }
                } else if (100000 + adjustedTimestamp > targetTimestamp) {
                    return SeekResult.atPosition(startPosition + buffer.getPosition());
                }
                // This is the position after the timestamp was read, not the start of the header.
                candidateStartIndex = buffer.getPosition();
                candidateTimestampUs = adjustedTimestamp;
            }
            // Skips the rest of the pack header: 9 bytes, then a stuffing count taken from the low
            // three bits of the next byte. Whenever the bytes left are too few, the position jumps
            // to the limit, which ends the outer loop.
            int limit = buffer.limit();
            if (buffer.bytesLeft() < 10) {
                buffer.setPosition(limit);
            } else {
                buffer.skip(9);
                int stuffingLength = buffer.readUnsignedByte() & 7;
                if (buffer.bytesLeft() < stuffingLength) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skip(stuffingLength);
                    if (buffer.bytesLeft() < 4) {
                        buffer.setPosition(limit);
                    } else {
                        // false when a system header (start code 443) runs past the buffer
                        boolean headerComplete = true;
                        // An optional system header (4-byte code plus a 16-bit length) is skipped
                        // whole. If it runs past the buffer, the scan ends instead.
                        if (Bytes.readInt(buffer.data, buffer.getPosition()) == 443) {
                            buffer.skip(4);
                            int headerLength = buffer.readUnsignedShort();
                            if (buffer.bytesLeft() < headerLength) {
                                buffer.setPosition(limit);
                                headerComplete = false;
                            } else {
                                buffer.skip(headerLength);
                            }
                        }
                        if (headerComplete) {
                            // Skips each following packet whose code begins with bytes 00 00 01
                            // but is not 442 or 441, using its 16-bit length clamped to the limit.
                            // Any other bytes stop this loop so the outer loop can resume from
                            // there.
                            while (true) {
                                if (buffer.bytesLeft() < 4) {
                                    break;
                                }
                                int nextStartCode = Bytes.readInt(buffer.data, buffer.getPosition());
                                if (nextStartCode != 442 && nextStartCode != 441 && (nextStartCode >>> 8) == 1) {
                                    buffer.skip(4);
                                    if (buffer.bytesLeft() < 2) {
                                        buffer.setPosition(limit);
                                        break;
                                    }
                                    int packetLength = buffer.readUnsignedShort();
                                    buffer.setPosition(Math.min(buffer.limit(), buffer.getPosition() + packetLength));
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Records where scanning reached after each header; `targetAfter` reports this
            // absolute position if no header above the target turns up.
            lastPosition = buffer.getPosition();
        }
        // Reaching the end with only headers below the target means the target lies after this
        // window; with no usable timestamps at all, `NONE` is returned.
        if (candidateTimestampUs != -9223372036854775807L) {
            return SeekResult.targetAfter(candidateTimestampUs, startPosition + lastPosition);
        } else {
            return SeekResult.NONE;
        }
    }

    @Override
    public Object f(Object ad) {
        switch (kindId) {
            case 7: {
                MediatedAd mediatedAd = (MediatedAd) ad;
                try {
                    ((MediationAdapterHolder)this.second).mediatedAd = mediatedAd;
                    ((MediationListener)this.first).onAdLoaded();
                } catch (RemoteException e) {
                    AdLog.logException("", e);
                }
                return new LoadedAdCallback((MediationListener)this.first);
            }
            default: {
                MediatedAd mediatedAd = (MediatedAd) ad;
                try {
                    ((MediationCallback)this.first).onAdReady(new MediatedAdHandle(mediatedAd));
                } catch (RemoteException e) {
                    AdLog.logException("", e);
                }
                return new RelayAdCallback((MediationListener)this.second);
            }
        }
    }

    @Override
    public void buildSparseMap(Object subject, IntFlags flags) {
        k2_2 source = (k2_2) this.first;
        EventTarget target = (EventTarget) this.second;
        EventSource eventSource = (EventSource) subject;
        SparseArray<EventInfo> infos = source.k;
        SparseArray sparseArray = new SparseArray(flags.size());
        for (int index = 0; index < flags.size(); index++) {
            int flag = flags.get(index);
            EventInfo eventInfo = infos.get(flag);
            Objects.requireNonNull(eventInfo);
            sparseArray.append(flag, eventInfo);
        }
        eventSource.onEvents(target, flags, sparseArray);
    }

    @Override
    public void dispatchResult(Object result) {
        switch (kindId) {
            case 13: {
                ResultBatch batch = (ResultBatch) result;
                ChainRunner runner = (ChainRunner) this.second;
                List list = batch.items;
                ResultCallback callback = (ResultCallback) this.first;
                // A null or empty list skips chaining entirely and only posts an `EmptyResultTask`
                // for the callback on the runner's executor.
                if (list == null || list.isEmpty()) {
                    runner.executor.execute(new EmptyResultTask(callback));
                    return;
                }

                // The chain starts from the value `f8.a` returns for null. Each iteration passes
                // the chain so far, `Throwable.class` and a `FailureForwarder` to `f8.l`, then
                // passes that result with a `ChainStep` for the item to `f8.n`, all on the
                // runner's executor, so items are linked in list order.
                ListenableResult chain = f8.a(null);
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ListenableResult item = (ListenableResult) iterator.next();
                    chain = f8.n(f8.l(chain, Throwable.class, new FailureForwarder(callback), runner.executor), new ChainStep(runner, callback, item), runner.executor);
                }
                n_2 completion = new n_2(runner, callback);
                // The listener is attached only to the final link; it runs the `n_2` completion on
                // the same executor.
                chain.addListener(new FutureListener(chain, completion), runner.executor);
                return;
            }
        }
        ((z1_2)result).E0((AdRequestInfo)this.first, (AdRequestCallback)this.second);
    }

    @Override
    public void sendPackageInfo(RemoteService service) {
        service.register(new WrappedObject(this.first), (String)this.second, ((Context)this.first).getPackageName());
    }

    /**
     * Kind 18. A fresh `KeyParser` reads the data; a proto parse failure becomes a
     * `GeneralSecurityException` naming the expected proto class.
     */
    public KeyProto parseKey(SerializedData data) throws GeneralSecurityException {
        try {
            return createKeyManager().parse(data);
        } catch (InvalidProtoException e) {
            String name = ((KeyManager)this.first).keyFactory().protoClass.getName();
            throw new GeneralSecurityException("Failures parsing proto of type ".concat(name), e);
        }
    }

    @Override
    public void m(LoadError loadError) {
        switch (kindId) {
            case 7: {
                try {
                    String canonicalName = ((MediationAdapterHolder)this.second).adapter.getClass().getCanonicalName();
                    AdLog.logMessage(canonicalName + "failed to load mediation ad: ErrorCode = " + loadError.code + ". ErrorMessage = " + loadError.message + ". ErrorDomain = " + loadError.domain);
                    ((MediationListener)this.first).onAdFailed(loadError.toDetails());
                    ((MediationListener)this.first).onAdFailedWithMessage(loadError.code, loadError.message);
                    ((MediationListener)this.first).onAdFailedWithCode(loadError.code);
                } catch (RemoteException e) {
                    AdLog.logException("", e);
                }
                break;
            }
            default: {
                try {
                    ((MediationCallback)this.first).onAdError(loadError.toDetails());
                } catch (RemoteException e) {
                    AdLog.logException("", e);
                }
                break;
            }
        }
    }

    /**
     * Kind 18. It parses the key, then builds a `KeyData` from the manager's key type, the
     * re-serialized key and its material type. Each setter is preceded by the same `needsCopy`
     * check, which calls `copyOnWrite` and clears the flag, so the later checks do nothing unless
     * something sets the flag again. A parse failure becomes a `GeneralSecurityException`.
     */
    public KeyData createKeyProto(SerializedData data) throws GeneralSecurityException {
        try {
            KeyProto keyProto = createKeyManager().parse(data);
            KeyDataBuilder builder = KeyData.newBuilder();
            String keyType = ((KeyManager)this.first).getKeyType();
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            KeyData.setTypeUrl((KeyData) builder.instance, keyType);
            SerializedData serialized = keyProto.toSerializedData();
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            KeyData.setValue((KeyData) builder.instance, serialized);
            int materialType = ((KeyManager)this.first).getMaterialType();
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            KeyData.setMaterialType((KeyData) builder.instance, materialType);
            return (KeyData) builder.build();
        } catch (InvalidProtoException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        switch (kindId) {
            case 13: {
                ((ResultCallback)this.first).onFailure(throwable);
                ChainRunner.complete((ChainRunner)this.second);
            }
        }
    }

    @Override
    public AdViewHandle createAdView() {
        y1_2 adConfig = (y1_2)this.first;
        AdViewFactory factory = (AdViewFactory)this.second;
        return new AdViewHost(adConfig.j, factory.createAdView(), adConfig.w, adConfig.x, adConfig, new AdViewListener(adConfig));
    }

    @Override
    public Object getCachedString() {
        SettingsReader settingsReader = (SettingsReader)this.first;
        String key = (String)this.second;
        ContentResolver contentResolver = settingsReader.context.getContentResolver();
        Object cacheToken;
        synchronized (SettingsCache.class) {
            if (SettingsCache.values == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.values = new HashMap<String, String>();
                SettingsCache.cacheToken = new Object();
                contentResolver.registerContentObserver(SettingsCache.contentUri, true, new SettingsObserver());
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.values.clear();
                SettingsCache.parsedCache.clear();
                SettingsCache.convertedCache.clear();
                SettingsCache.decodedCache.clear();
                SettingsCache.lookupCache.clear();
                SettingsCache.cacheToken = new Object();
            }
            cacheToken = SettingsCache.cacheToken;
            // The check uses `containsKey`, so a key stored with a null value still counts as a
            // hit and returns null without a query.
            if (SettingsCache.values.containsKey(key)) {
                return SettingsCache.values.get(key);
            }
        }
        // The query runs outside the lock, with the key as its only selection argument. No row
        // caches null; otherwise column 1 is cached and returned. A null cursor returns null and
        // caches nothing.
        Cursor query = contentResolver.query(SettingsCache.contentUri, null, null, new String[]{ key }, null);
        if (query != null) {
            try {
                if (!query.moveToFirst()) {
                    SettingsCache.put(cacheToken, key, null);
                } else {
                    String string = query.getString(1);
                    SettingsCache.put(cacheToken, key, string);
                    if (string != null)
                        return string;
                }
            } finally {
                query.close();
            }
        }
        return null;
    }

    @Override
    public void runCleanup() {
        switch (kindId) {
            case 17: {
                ((LoaderTask)this.first).loader.load((j0_2)this.second);
                return;
            }
            default: {
                ((SessionMonitor)this.second).prepare();
                PendingTask pendingTask = (PendingTask)this.first;
                if (pendingTask != null) {
                    ((SessionMonitor)this.second).handler.removeCallbacks(pendingTask);
                }
                if (((SessionMonitor)this.second).service.config.isEnabled(null, Flags.CLEAR_FLAG)) {
                    ((SessionMonitor)this.second).service.store().activeFlag.set(false);
                }
            }
        }
    }

    @Override
    public void resetBuffer() {
        ByteReader reader = (ByteReader)this.second;
        reader.reset(ByteArrays.EMPTY, 0);
    }

    @Override
    public void onDelivered(Object o) {
        EventSource source = (EventSource)o;
        source.onEvent((EventInfo)this.first, (String)this.second);
    }

    /**
     * Kind 20 builder. A capacity of 0 stores `Collections.emptyList()`, which rejects `add`, so
     * the matching `addToFirst`/`addToSecond` call would throw `UnsupportedOperationException`.
     */
    public SwitchableTask(int firstCapacity, int secondCapacity) {
        this.first = firstCapacity == 0 ? Collections.emptyList() : new ArrayList(firstCapacity);
        this.second = secondCapacity == 0 ? Collections.emptyList() : new ArrayList(secondCapacity);
        this.kindId = 20;
    }
    /**
     * The relay is given this instance and the handler; only the application context is kept.
     */
    public SwitchableTask(Context context, Handler handler, RelayListener listener) {
        this.kindId = 2;
        this.first = context.getApplicationContext();
        this.second = new HandlerRelay(this, handler, listener);
    }
    public SwitchableTask(Context context, String name) {
        this.kindId = 9;
        this.first = context;
        this.second = name;
    }
    /**
     * A null handler fails here rather than later in `postToHandler`.
     */
    public SwitchableTask(Handler handler, HandlerListener listener) {
        this.kindId = 4;
        Objects.requireNonNull(handler);
        this.first = handler;
        this.second = listener;
    }
    public SwitchableTask(CustomEventAdapter customEventAdapter, CustomEventCallback callback) {
        this.kindId = 0;
        this.first = customEventAdapter;
        this.second = callback;
    }
    public SwitchableTask(y1_2 adConfig, AdViewFactory factory) {
        this.kindId = 11;
        this.first = adConfig;
        this.second = factory;
    }
    public SwitchableTask(k2_2 source, EventTarget target) {
        this.first = source;
        this.second = target;
        this.kindId = 6;
    }
    /**
     * The reader starts empty; `seekPosition` resizes it for each window.
     */
    public SwitchableTask(TimestampAdjuster adjuster) {
        this.first = adjuster;
        this.second = new ByteReader(0);
        this.kindId = 21;
    }
    public SwitchableTask(DataSourceFactory factory, byte[] bytes) {
        this.kindId = 10;
        this.first = factory;
        this.second = bytes;
    }
    /**
     * The slots are stored in swapped order: the listener goes in `first` and the holder in
     * `second`, as `f` and `m` expect.
     */
    public SwitchableTask(MediationAdapterHolder adapterHolder, MediationListener listener) {
        this.kindId = 7;
        this.second = adapterHolder;
        this.first = listener;
    }
    public SwitchableTask(MediationCallback callback, MediationListener listener) {
        this.kindId = 8;
        this.first = callback;
        this.second = listener;
    }
    /**
     * The callback goes in `first` and the runner in `second`, the layout `dispatchResult` and
     * `onFailure` read.
     */
    public SwitchableTask(ChainRunner runner, ResultCallback callback) {
        this.kindId = 13;
        this.second = runner;
        this.first = callback;
    }
    public SwitchableTask(EventInfo eventInfo, String name) {
        this.kindId = 12;
        this.first = eventInfo;
        this.second = name;
    }
    public SwitchableTask(LoaderContext loaderContext, z1_2 target) {
        this.kindId = 14;
        this.first = loaderContext;
        this.second = target;
    }
    public SwitchableTask(LoaderTask loaderTask, j0_2 request) {
        this.kindId = 17;
        this.first = loaderTask;
        this.second = request;
    }
    public SwitchableTask(AdRequestInfo requestInfo, AdRequestCallback requestCallback) {
        this.kindId = 16;
        this.first = requestInfo;
        this.second = requestCallback;
    }
    /**
     * `Void` is accepted even when the manager does not list it, so keys can still be parsed;
     * `createPrimitive` then refuses it. Any other unsupported class throws here.
     */
    public SwitchableTask(KeyManager keyManager, Class primitiveClass) {
        this.kindId = 18;
        if (keyManager.getPrimitiveClasses().contains(primitiveClass) || Void.class.equals(primitiveClass)) {
            this.first = keyManager;
            this.second = primitiveClass;
            return;
        }
        throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", keyManager.toString(), primitiveClass.getName()));
    }
    public SwitchableTask(String str, String str2) {
        this.kindId = 24;
        this.first = str;
        this.second = str2;
    }
    public SwitchableTask(SettingsReader settingsReader, String key) {
        this.kindId = 22;
        this.first = settingsReader;
        this.second = key;
    }
    /**
     * `first` stays null; `runCleanup` tolerates that by checking it before use.
     */
    public SwitchableTask(SessionMonitor monitor) {
        this.kindId = 23;
        this.second = monitor;
    }
    public SwitchableTask(JSONObject jsonObject, JsonConsumer consumer) {
        this.kindId = 15;
        this.first = jsonObject;
        this.second = consumer;
    }

    /**
     * Returns this so calls can be chained; needs a modifiable list, i.e. kind 20 with a nonzero
     * first capacity.
     */
    public SwitchableTask addToFirst(ListItem item) {
        ((List)this.first).add(item);
        return this;
    }
    /**
     * Kind 19. Entries whose key has been placed on the reference queue are removed before each
     * lookup. The lookup key is built without the queue; only the key that is actually stored gets
     * the queue. With `create` false the result may be null.
     */
    public List<Throwable> getOrCreateErrorList(Throwable throwable, boolean create) {
        // Drop entries whose throwable has been collected.
        while (true) {
            Reference<? extends Throwable> reference = ((ReferenceQueue) this.second).poll();
            if (reference == null) {
                break;
            }
            ((ConcurrentHashMap<Reference<? extends Throwable>, List<Throwable>>) this.first).remove(reference);
        }
        WeakThrowableKey lookupKey = new WeakThrowableKey(throwable, null);
        List<Throwable> list = ((ConcurrentHashMap<Reference<? extends Throwable>, List<Throwable>>) this.first).get(lookupKey);
        if (!create) {
            return list;
        }
        if (list != null) {
            return list;
        }
        Vector vector = new Vector(2);
        // `putIfAbsent` resolves races: when two threads create a list at once, the loser gets the
        // winner's list instead of its own `Vector`.
        List<Throwable> existing = ((ConcurrentHashMap<WeakThrowableKey, List<Throwable>>) this.first).putIfAbsent(new WeakThrowableKey(throwable, (ReferenceQueue) this.second), vector);
        if (existing == null) {
            return vector;
        }
        return existing;
    }
    /**
     * Kind 5. The snapshot is built once under this object's lock, so changes made to `first`
     * afterwards are not reflected in it.
     */
    public synchronized Map<String, String> getUnmodifiableMap() {
        if (this.second == null) {
            this.second = Collections.unmodifiableMap(new HashMap<String, String>(((Map<String, String>)this.first)));
        }
        return (Map<String, String>) this.second;
    }

    public SwitchableTask addToSecond(ListItem item) {
        ((List)this.second).add(item);
        return this;
    }
    /**
     * Wraps both lists as they are, including an empty immutable list for a zero capacity.
     */
    public ListPair build() {
        return new ListPair((List<ListItem>) this.first, (List<ListItem>) this.second);
    }
    /**
     * Each call makes a new single-entry set that binds the target to the default executor; the
     * method below does the same for signal listeners.
     */
    public Set<ListenerEntry<AdEventListener>> toSingletonSet(ListenerTarget target) {
        return Collections.singleton(new ListenerEntry<AdEventListener>(target, AdExecutors.defaultExecutor));
    }
    public Set<ListenerEntry<AdSignalListener>> toSignalListenerSet(ListenerTarget target) {
        return Collections.singleton(new ListenerEntry<AdSignalListener>(target, AdExecutors.defaultExecutor));
    }
    /**
     * Kind 4; the posted task receives this instance and the notification.
     */
    public void postToHandler(Notification notification) {
        ((Handler)this.first).post(new NotifyTask(this, notification));
    }
    /**
     * Kind 18. The key is validated before the primitive of the stored class is requested.
     */
    public Object createPrimitive(KeyProto keyProto) throws GeneralSecurityException {
        if (Void.class.equals(this.second)) {
            throw new GeneralSecurityException("Cannot create a primitive for Void");
        } else {
            ((KeyManager)this.first).validate(keyProto);
            return ((KeyManager)this.first).getPrimitive(keyProto, (Class)this.second);
        }
    }
    public KeyParser createKeyManager() {
        return new KeyParser(((KeyManager)this.first).keyFactory());
    }
    @Override
    public DataSource createSizedBuffer() {
        DataSourceFactory factory = (DataSourceFactory)this.first;
        byte[] bytes = (byte[])this.second;
        DataSource source = factory.createSizedBuffer();
        return new SizedDataSource(new ByteArraySource(bytes), bytes.length, source);
    }
}
