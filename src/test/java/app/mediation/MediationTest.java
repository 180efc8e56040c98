/*
 * Robolectric tests of SwitchableTask's mediation paths, each built through a different
 * constructor. A proxy recorder stands in for listeners and remote interfaces, adding each call's
 * method name and arguments to one shared list. Each test then checks that list or the objects
 * returned, including the swallowing and logging of RemoteException.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.RemoteException;

import adapters.MediatedAd;

import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.z1_2;

import core.AdExecutors;
import core.AdRequestCallback;
import core.AdRequestInfo;
import core.AdViewHandle;
import core.AdViewHost;
import core.ListenerEntry;
import core.ListenerTarget;
import core.LoadedAdCallback;
import core.LoaderTask;
import core.MediatedAdHandle;
import core.MediationAdapterHolder;
import core.MediationCallback;
import core.MediationListener;
import core.RelayAdCallback;
import core.RemoteLoader;

import errors.LoadError;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    /**
     * Shared by every recorder in a test, so calls from several proxies interleave in one order.
     */
    private final List<Object> calls = new ArrayList<>();
    private final MediatedAd ad = new MediatedAd() {};
    /**
     * toDetails renders this error as 3: no fill (ads), the string the expected lists repeat.
     */
    private final LoadError error = new LoadError(3, "no fill", "ads");

    /** Records each call's name and arguments in {@code calls}; throws a RemoteException after recording when {@code failing}. */
    static <T> T recorder(List<Object> calls, Class<T> type, boolean failing) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // Arguments follow the name flat, and a call with no arguments adds none. Primitives
            // arrive boxed, so an int code equals 3 in List.of.
            calls.addAll(Arrays.asList(args == null ? new Object[0] : args));
            if (failing) {
                // The call is recorded before the throw, so a failing call still shows in the
                // list. Proxy wraps this checked exception in UndeclaredThrowableException unless
                // the called method declares RemoteException.
                throw new RemoteException();
            }
            return null;
        }));
    }

    @Test
    public void adapterCallbackLoadsAndFails() {
        MediationAdapterHolder holder = new MediationAdapterHolder("adapter");
        MediationListener listener = recorder(this.calls, MediationListener.class, false);
        SwitchableTask task = new SwitchableTask(holder, listener);
        assertSame(listener, ((LoadedAdCallback) task.f(this.ad)).listener);
        assertSame(this.ad, holder.mediatedAd);
        task.m(this.error);
        // Expected order: the load report, then the failure as a details string, as code and
        // message, and as the code alone.
        assertEquals(List.of("onAdLoaded", "onAdFailed", "3: no fill (ads)", "onAdFailedWithMessage", 3, "no fill", "onAdFailedWithCode", 3), this.calls);
    }

    @Test
    public void remoteExceptionIsLoggedNotThrown() {
        SwitchableTask task = new SwitchableTask(new MediationAdapterHolder("adapter"), recorder(this.calls, MediationListener.class, true));
        task.f(this.ad);
        task.m(this.error);
        // The recorder throws on onAdLoaded and on onAdFailed, neither exception reaches the test,
        // and the two later failure calls are absent.
        assertEquals(List.of("onAdLoaded", "onAdFailed", "3: no fill (ads)"), this.calls);
        // Each swallowed RemoteException is logged under the Ads tag that AdLog uses, so two
        // entries are expected.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.throwable instanceof RemoteException).count());
    }

    @Test
    public void mediationCallbackGetsHandleAndError() {
        MediationListener listener = recorder(this.calls, MediationListener.class, false);
        SwitchableTask task = new SwitchableTask(recorder(this.calls, MediationCallback.class, false), listener);
        assertSame(listener, ((RelayAdCallback) task.f(this.ad)).listener);
        task.m(this.error);
        // Index 0 holds a method name and index 1 that call's first argument, which must wrap the
        // same ad.
        assertSame(this.ad, ((MediatedAdHandle) this.calls.get(1)).mediatedAd);
        assertEquals(List.of("onAdError", "3: no fill (ads)"), this.calls.subList(2, 4));
    }

    @Test
    public void requestsAnAd() {
        AdRequestInfo info = new AdRequestInfo();
        AdRequestCallback callback = new AdRequestCallback() {};
        new SwitchableTask(info, callback).dispatchResult(recorder(this.calls, z1_2.class, false));
        // One call named E0 on the z1_2 recorder, receiving the request info and the callback
        // given to the constructor.
        assertEquals(List.of("E0", info, callback), this.calls);
    }

    @Test
    public void registersThePackage() {
        Context context = RuntimeEnvironment.getApplication();
        // RemoteService has one method, so a lambda can record the unwrapped object, the name and
        // the package name.
        new SwitchableTask(context, "name").sendPackageInfo((wrapped, name, packageName) -> this.calls.addAll(List.of(wrapped.wrapped, name, packageName)));
        assertEquals(List.of(context, "name", context.getPackageName()), this.calls);
    }

    @Test
    public void createsAnAdView() {
        y1_2 config = new y1_2();
        // Distinct strings let the assertion tell which y1_2 field ends up in which host field.
        config.j = "context";
        config.w = "unit";
        config.x = "size";
        AdViewHandle view = new AdViewHandle() {};
        AdViewHost host = (AdViewHost) new SwitchableTask(config, () -> view).createAdView();
        // The config is expected twice: once on the host and once inside its listener.
        assertEquals(List.of("context", view, "unit", "size", config, config), List.of(host.context, host.view, host.adUnit, host.size, host.adConfig, host.listener.adConfig));
    }

    @Test
    public void loadsRemotely() {
        j0_2 request = new j0_2();
        new SwitchableTask(new LoaderTask(recorder(this.calls, RemoteLoader.class, false)), request).runCleanup();
        // Expects one load call on the wrapped loader, carrying the request passed to the
        // constructor.
        assertEquals(List.of("load", request), this.calls);
    }

    @Test
    public void listenerSetsRunOnTheDefaultExecutor() {
        ListenerTarget target = new ListenerTarget() {};
        // Only the first entry of each set is read and checked.
        ListenerEntry<?> entry = new SwitchableTask(0).toSingletonSet(target).iterator().next();
        ListenerEntry<?> signal = new SwitchableTask(0).toSignalListenerSet(target).iterator().next();
        assertEquals(List.of(target, AdExecutors.defaultExecutor, target, AdExecutors.defaultExecutor), List.of(entry.target, entry.executor, signal.target, signal.executor));
    }
}
