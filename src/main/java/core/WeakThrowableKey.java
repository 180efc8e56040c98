/*
 * Weak reference to a throwable that works as a hash key by identity; because it is registered
 * with a queue, cleared keys can be found and dropped.
 */
package core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A map key equal to another that holds the same live throwable. */
public class WeakThrowableKey extends WeakReference<Throwable> {
    private final int hash;

    public WeakThrowableKey(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        // The hash is taken once, so it stays the same after the throwable is collected and the
        // key can still be found in its bucket.
        this.hash = System.identityHashCode(throwable);
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        Throwable held = get();
        // Throwables are compared by identity, not by equals; once a key is cleared, it equals
        // only itself.
        return other instanceof WeakThrowableKey && held != null && held == ((WeakThrowableKey) other).get();
    }
}
