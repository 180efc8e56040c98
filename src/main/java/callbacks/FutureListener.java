/*
 * Runnable that reports a settled ListenableResult to a ResultCallback: a stored failure goes to
 * onFailure, otherwise the value, null included, goes to dispatchResult. It reads both fields as
 * they stand when it runs.
 */
package callbacks;

import core.ListenableResult;
import core.ResultCallback;

public class FutureListener implements Runnable {
    private final ListenableResult result;
    private final ResultCallback callback;

    public FutureListener(ListenableResult result, ResultCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.result.failure != null) {
            this.callback.onFailure(this.result.failure);
        } else {
            this.callback.dispatchResult(this.result.value);
        }
    }
}
