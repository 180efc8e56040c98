/*
 * Holds a MonitorService and a Handler on the main looper; prepare creates the Handler on its
 * first call and keeps it on later calls.
 */
package monitoring;

import android.os.Handler;
import android.os.Looper;

public class SessionMonitor {
    public final MonitorService service;
    public Handler handler;

    public SessionMonitor(MonitorService service) {
        this.service = service;
    }

    public void prepare() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }
}
