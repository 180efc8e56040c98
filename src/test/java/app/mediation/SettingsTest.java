/*
 * Checks that a SwitchableTask built from a SettingsReader and a name reads settings through the
 * ContentResolver. It also checks that both hits and misses are cached in the static
 * SettingsCache.values map, and that a later insert leads to a fresh read.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsCache;
import settings.SettingsProvider;
import settings.SettingsReader;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void readsCachesAndRefreshesSettings() {
        // The map is static, so it is reset to keep entries from other tests out of the key and
        // size checks.
        SettingsCache.values = null;
        Robolectric.setupContentProvider(SettingsProvider.class, SettingsCache.contentUri.getAuthority());
        Context context = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put("name", "mode");
        values.put("value", "fast");
        context.getContentResolver().insert(SettingsCache.contentUri, values);
        SettingsReader reader = new SettingsReader(context);
        assertEquals("fast", new SwitchableTask(reader, "mode").getCachedString());
        assertNull(new SwitchableTask(reader, "missing").getCachedString());
        assertEquals("fast", SettingsCache.values.get("mode"));
        // A miss is kept as a key, so the absence of the name is remembered too.
        assertTrue(SettingsCache.values.containsKey("missing"));
        values.put("value", "slow");
        context.getContentResolver().insert(SettingsCache.contentUri, values);
        assertEquals("slow", new SwitchableTask(reader, "mode").getCachedString());
        // The cache held two keys, mode and missing, before the second insert; only mode was read
        // after it, so the test expects 1.
        assertEquals(1, SettingsCache.values.size());
    }
}
