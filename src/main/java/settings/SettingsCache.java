/*
 * Process-wide static cache of settings read from a fixed content URI, with four further maps for
 * cached entries. An invalidated flag marks the cache as stale, and put writes only for the caller
 * holding the current cache token.
 */
package settings;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class SettingsCache {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    /** Null until the first look-up. */
    public static HashMap<String, String> values;
    public static Object cacheToken;
    public static final HashMap<String, Object> parsedCache = new HashMap<>();
    public static final HashMap<String, Object> convertedCache = new HashMap<>();
    public static final HashMap<String, Object> decodedCache = new HashMap<>();
    public static final HashMap<String, Object> lookupCache = new HashMap<>();

    /** Stores the value only while {@code token} is still the cache's token. */
    public static synchronized void put(Object token, String key, String value) {
        // Tokens are compared by reference, so a caller whose token predates a cache reset has its
        // late write dropped.
        if (token == cacheToken) {
            values.put(key, value);
        }
    }
}
