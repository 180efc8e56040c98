/*
 * Holds one atomic flag, false at start, for sharing across threads.
 */
package monitoring;

import java.util.concurrent.atomic.AtomicBoolean;

public class MonitorStore {
    public final AtomicBoolean activeFlag = new AtomicBoolean();
}
