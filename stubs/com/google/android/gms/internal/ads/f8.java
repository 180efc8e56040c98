// Stand-in for the ads SDK's future helpers.
package com.google.android.gms.internal.ads;

import core.ListenableResult;

import java.util.concurrent.Executor;
import java.util.function.Function;

public class f8 {
    public static ListenableResult a(Object value) {
        ListenableResult result = new ListenableResult();
        result.complete(value, null);
        return result;
    }

    /** The input's result, or the fallback's value when the input failed with {@code type}. */
    public static ListenableResult l(ListenableResult input, Class<? extends Throwable> type, Function<Throwable, Object> fallback, Executor executor) {
        ListenableResult result = new ListenableResult();
        input.addListener(() -> {
            if (type.isInstance(input.failure)) {
                result.complete(fallback.apply(input.failure), null);
            } else {
                result.complete(input.value, input.failure);
            }
        }, executor);
        return result;
    }

    /** The result of {@code next} applied to the input's value; a failure passes through. */
    public static ListenableResult n(ListenableResult input, Function<Object, ListenableResult> next, Executor executor) {
        ListenableResult result = new ListenableResult();
        input.addListener(() -> {
            if (input.failure != null) {
                result.complete(null, input.failure);
                return;
            }
            ListenableResult output = next.apply(input.value);
            output.addListener(() -> result.complete(output.value, output.failure), executor);
        }, executor);
        return result;
    }
}
