/*
 * Each test builds SwitchableTask through a different constructor and checks one behavior. The
 * behaviors are event fan-out, single event delivery, result chaining, session cleanup, handler
 * posting, byte wrapping, per-throwable error lists, map snapshots and list-pair building.
 * Recorder proxies from MediationTest append the method name and then each argument to the shared
 * calls list, so most assertions compare that list against the expected call sequence.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.k2_2;

import core.AdExecutors;
import core.ByteArraySource;
import core.ChainRunner;
import core.DataSource;
import core.EventInfo;
import core.EventSource;
import core.EventTarget;
import core.IntFlags;
import core.ListItem;
import core.ListPair;
import core.ListenableResult;
import core.Notification;
import core.ResultBatch;
import core.ResultCallback;
import core.SizedDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import monitoring.Flags;
import monitoring.MonitorConfig;
import monitoring.MonitorService;
import monitoring.SessionMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Shared by both recorders, so calls from the source and the callback interleave in one
     * ordered log.
     */
    private final List<Object> calls = new ArrayList<>();
    private final EventInfo first = new EventInfo();
    private final EventInfo second = new EventInfo();
    /**
     * Judging by the assertions, a call such as onEvent(first, "shown") is logged as three
     * entries: the name, then the two arguments.
     */
    private final EventSource source = MediationTest.recorder(this.calls, EventSource.class, false);
    private final ResultCallback callback = MediationTest.recorder(this.calls, ResultCallback.class, false);

    @Test
    public void fansEventsOut() {
        k2_2 table = new k2_2();
        table.k.put(1, this.first);
        table.k.put(2, this.second);
        EventTarget target = new EventTarget() {};
        // The flags hold keys 2 and 1, both present in the table, so the lookups succeed whatever
        // their order.
        IntFlags flags = new IntFlags(2, 1);
        SwitchableTask task = new SwitchableTask(table, target);
        task.buildSparseMap(this.source, flags);
        // Index 3 is the sparse array argument, after the method name, target and flags.
        SparseArray<?> infos = (SparseArray<?>) this.calls.get(3);
        // The array has 2 entries, and each key maps to the EventInfo stored under it in the
        // table: 1 gives first and 2 gives second.
        assertEquals(List.of("onEvents", target, flags, 2, this.first, this.second), List.of(this.calls.get(0), this.calls.get(1), this.calls.get(2), infos.size(), infos.get(1), infos.get(2)));
        // Key 3 is missing from the table, and the test expects a NullPointerException instead of
        // a skipped entry.
        assertThrows(NullPointerException.class, () -> task.buildSparseMap(this.source, new IntFlags(3)));
    }

    @Test
    public void deliversOneEvent() {
        new SwitchableTask(this.first, "shown").onDelivered(this.source);
        assertEquals(List.of("onEvent", this.first, "shown"), this.calls);
    }

    @Test
    public void chainsResultsInOrder() {
        ChainRunner runner = new ChainRunner(AdExecutors.defaultExecutor);
        ListenableResult middle = new ListenableResult();
        ListenableResult last = new ListenableResult();
        // The first result is already complete with "a", while middle and last are still pending.
        new SwitchableTask(runner, this.callback).dispatchResult(new ResultBatch(List.of(f8.a("a"), middle, last)));
        last.complete("c", null);
        // Nothing is reported yet, because the chain waits on middle before it reaches last, even
        // though last has finished.
        assertTrue(this.calls.isEmpty());
        Throwable failure = new Throwable();
        middle.complete(null, failure);
        // The failure of middle goes to onFailure, and the chain still goes on to dispatch the
        // value "c" of last. The value "a" of the first result produces no call. The runner is
        // marked finished once the chain ends.
        assertEquals(List.of("onFailure", failure, "dispatchResult", "c"), this.calls);
        assertTrue(runner.finished);
    }

    @Test
    public void chainEndsOnEmptyOrFailingBatches() {
        // An empty batch ends the chain at once with dispatchResult(null).
        new SwitchableTask(new ChainRunner(AdExecutors.defaultExecutor), this.callback).dispatchResult(new ResultBatch(List.of()));
        ChainRunner failing = new ChainRunner(AdExecutors.defaultExecutor);
        ListenableResult last = new ListenableResult();
        Throwable failure = new Throwable();
        last.complete(null, failure);
        // A batch whose only result has already failed reports onFailure and finishes the runner.
        new SwitchableTask(failing, this.callback).dispatchResult(new ResultBatch(List.of(last)));
        assertTrue(failing.finished);
        ChainRunner failed = new ChainRunner(AdExecutors.defaultExecutor);
        new SwitchableTask(failed, this.callback).onFailure(failure);
        assertTrue(failed.finished);
        // Arrays.asList is used because List.of rejects null elements, and the first dispatch
        // carries null.
        assertEquals(Arrays.asList("dispatchResult", null, "onFailure", failure, "onFailure", failure), this.calls);
    }

    @Test
    public void endsTheSessionByFlag() {
        for (boolean enabled : new boolean[]{true, false}) {
            SessionMonitor monitor = new SessionMonitor(new MonitorService(new MonitorConfig(enabled ? Set.of(Flags.CLEAR_FLAG) : Set.of())));
            // The flag starts true, so only a cleanup that clears it changes the observed value.
            monitor.service.store().activeFlag.set(true);
            new SwitchableTask(monitor).runCleanup();
            assertSame(Looper.getMainLooper(), monitor.handler.getLooper());
            // The flag ends false only when CLEAR_FLAG is configured; the handler is bound to the
            // main looper either way.
            assertEquals(!enabled, monitor.service.store().activeFlag.get());
        }
    }

    @Test
    public void notifiesOnTheHandlersThread() {
        Notification notification = new Notification();
        new SwitchableTask(new Handler(Looper.getMainLooper()), n -> this.calls.addAll(List.of(n, Looper.myLooper()))).postToHandler(notification);
        // The notification is queued on the handler rather than delivered inline, so nothing is
        // logged before the looper runs.
        assertTrue(this.calls.isEmpty());
        // Running the queued messages on the main looper delivers the notification.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(notification, Looper.getMainLooper()), this.calls);
    }

    @Test
    public void wrapsBytesInASizedSource() {
        byte[] bytes = {1, 2, 3};
        DataSource rest = new ByteArraySource(new byte[0]);
        SizedDataSource sized = (SizedDataSource) new SwitchableTask(() -> rest, bytes).createSizedBuffer();
        // The head wraps the given array itself, not a copy, and its length of 3 comes from that
        // array.
        assertSame(bytes, sized.head.data);
        assertEquals(3, sized.headLength);
        // The rest of the stream is exactly the object the supplier returned.
        assertSame(rest, sized.rest);
    }

    @Test
    public void keepsOneErrorListPerThrowable() {
        SwitchableTask task = new SwitchableTask(19);
        Throwable throwable = new Throwable();
        // With create false and no list stored yet, the lookup gives null instead of a new list.
        assertNull(task.getOrCreateErrorList(throwable, false));
        List<Throwable> list = task.getOrCreateErrorList(throwable, true);
        assertSame(list, task.getOrCreateErrorList(throwable, true));
        // Once created, the same list comes back whether or not create is set.
        assertSame(list, task.getOrCreateErrorList(throwable, false));
        // A different Throwable instance gets a separate list.
        assertNotSame(list, task.getOrCreateErrorList(new Throwable(), true));
    }

    @Test
    public void snapshotsTheMapOnce() {
        SwitchableTask task = new SwitchableTask(5);
        ((Map<String, String>) task.first).put("a", "1");
        Map<String, String> snapshot = task.getUnmodifiableMap();
        ((Map<String, String>) task.first).put("b", "2");
        // The snapshot was copied at the first call, so the "b" entry added afterwards is not in
        // it.
        assertEquals(Map.of("a", "1"), snapshot);
        // A second call returns the cached snapshot instead of rebuilding it with "b".
        assertSame(snapshot, task.getUnmodifiableMap());
        assertThrows(UnsupportedOperationException.class, () -> snapshot.put("c", "3"));
    }

    @Test
    public void buildsAListPair() {
        ListItem item = new ListItem();
        SwitchableTask task = new SwitchableTask(2, 0).addToFirst(item);
        // The second list rejects additions, while addToFirst returns the task so that calls can
        // be chained.
        assertThrows(UnsupportedOperationException.class, () -> task.addToSecond(item));
        ListPair pair = task.build();
        assertEquals(List.of(item), pair.first);
        assertTrue(pair.second.isEmpty());
    }
}
