package core;

import java.util.function.Function;

/** Hands a failure to the callback; the chain goes on with null. */
public class FailureForwarder implements Function<Throwable, Object> {
    private final ResultCallback callback;

    public FailureForwarder(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Throwable throwable) {
        // Later steps receive null after a failure, so they must accept a null value.
        this.callback.onFailure(throwable);
        return null;
    }
}
