/*
 * Runs under Robolectric and prints the two reads instead of asserting on them. The in-memory
 * SettingsProvider is registered under the authority of SettingsCache.contentUri, so the
 * resolver's inserts and the reader's queries reach the same rows.
 */
package example;

import android.content.ContentValues;
import android.content.Context;

import app.mediation.SwitchableTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsCache;
import settings.SettingsProvider;
import settings.SettingsReader;

/** Stores a setting, reads it through the library, changes it and reads it again. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // Without this registration, the resolver would have no provider for the authority to
        // route the insert and the query to.
        Robolectric.setupContentProvider(SettingsProvider.class, SettingsCache.contentUri.getAuthority());
        Context context = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put("name", "mode");
        values.put("value", "fast");
        context.getContentResolver().insert(SettingsCache.contentUri, values);
        SwitchableTask task = new SwitchableTask(new SettingsReader(context), "mode");
        System.out.println("mode: " + task.getCachedString());
        values.put("value", "slow");
        context.getContentResolver().insert(SettingsCache.contentUri, values);
        // The same task object is read again, after the insert has overwritten the row and
        // notified observers of contentUri.
        System.out.println("mode after the change: " + task.getCachedString());
    }
}
