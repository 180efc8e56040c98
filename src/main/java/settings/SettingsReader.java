/*
 * Holds an Android Context in a final field.
 */
package settings;

import android.content.Context;

public class SettingsReader {
    public final Context context;

    public SettingsReader(Context context) {
        this.context = context;
    }
}
