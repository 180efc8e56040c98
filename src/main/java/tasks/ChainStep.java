/*
 * Chain step that ignores the previous result and returns the ListenableResult given at
 * construction, so the chain next waits on that item.
 */
package tasks;

import core.ChainRunner;
import core.ListenableResult;
import core.ResultCallback;

import java.util.function.Function;

/** The chain's next step: it waits for {@code item}. */
public class ChainStep implements Function<Object, ListenableResult> {
    private final ListenableResult item;

    public ChainStep(ChainRunner runner, ResultCallback callback, ListenableResult item) {
        this.item = item;
    }

    @Override
    public ListenableResult apply(Object previous) {
        return this.item;
    }
}
