/*
 * Runnable that, when run, hands its callback a null result through dispatchResult and never
 * reports a failure.
 */
package callbacks;

import core.ResultCallback;

public class EmptyResultTask implements Runnable {
    private final ResultCallback callback;

    public EmptyResultTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.dispatchResult(null);
    }
}
