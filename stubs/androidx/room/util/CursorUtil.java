// Stand-in for androidx.room.util.CursorUtil: getColumnIndexOrThrow, getColumnIndex.
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        // No retry with the name in backquotes, unlike the library.
        return cursor.getColumnIndex(name);
    }
}
