/*
 * Answers whether a flag is on by looking its name up in the set of enabled flags.
 */
package monitoring;

import java.util.Set;

public class MonitorConfig {
    private final Set<String> enabledFlags;

    public MonitorConfig(Set<String> enabledFlags) {
        this.enabledFlags = enabledFlags;
    }

    public boolean isEnabled(String appId, String flag) {
        return this.enabledFlags.contains(flag);
    }
}
