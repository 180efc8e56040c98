// Stand-in for the ads SDK's chain completion callback.
package androidx.appcompat.widget;

import core.ChainRunner;
import core.ResultCallback;

public class n_2 implements ResultCallback {
    private final ChainRunner runner;
    private final ResultCallback callback;

    public n_2(ChainRunner runner, ResultCallback callback) {
        this.runner = runner;
        this.callback = callback;
    }

    @Override
    public void dispatchResult(Object result) {
        this.callback.dispatchResult(result);
        ChainRunner.complete(this.runner);
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.callback.onFailure(throwable);
        ChainRunner.complete(this.runner);
    }
}
