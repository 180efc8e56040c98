/*
 * Pairs a listener target with the executor given for it.
 */
package core;

import java.util.concurrent.Executor;

public class ListenerEntry<T> {
    public final ListenerTarget target;
    public final Executor executor;

    public ListenerEntry(ListenerTarget target, Executor executor) {
        this.target = target;
        this.executor = executor;
    }
}
