/*
 * Pairs a MonitorConfig with a MonitorStore of its own, made per service and returned by store.
 */
package monitoring;

public class MonitorService {
    public final MonitorConfig config;
    private final MonitorStore store = new MonitorStore();

    public MonitorService(MonitorConfig config) {
        this.config = config;
    }

    public MonitorStore store() {
        return this.store;
    }
}
