/*
 * Settles once, with a value or a failure, and runs every listener whether it was added before or
 * after that. complete stores the outcome under the lock and runs the queued tasks outside it.
 * Each task hands its listener to the executor chosen in addListener, and one added after settling
 * runs at once on the calling thread.
 */
package core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A result set once, later; its listeners run when it is set. */
public class ListenableResult {
    public Object value;
    public Throwable failure;
    private boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    public void complete(Object value, Throwable failure) {
        List<Runnable> pending;
        synchronized (this) {
            // A second complete is ignored, so the first value and failure stand.
            if (this.done) {
                return;
            }
            this.done = true;
            this.value = value;
            this.failure = failure;
            pending = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }

    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!this.done) {
                this.listeners.add(task);
                return;
            }
        }
        task.run();
    }
}
