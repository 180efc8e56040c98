/*
 * Content observer that marks SettingsCache as invalidated on any change; it passes no Handler to
 * its parent.
 */
package settings;

import android.database.ContentObserver;

public class SettingsObserver extends ContentObserver {
    public SettingsObserver() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        SettingsCache.invalidated.set(true);
    }
}
