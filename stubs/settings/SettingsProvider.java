// Stand-in for the device's settings provider: rows kept in memory.
package settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class SettingsProvider extends ContentProvider {
    private final Map<String, String> rows = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "value"});
        String name = selectionArgs[0];
        if (this.rows.containsKey(name)) {
            cursor.addRow(new Object[]{name, this.rows.get(name)});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        this.rows.put(values.getAsString("name"), values.getAsString("value"));
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
