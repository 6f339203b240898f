// Stand-in for androidx.room.util.CursorUtil under its obfuscated name androidx.room.a.b_2: b is getColumnIndexOrThrow,
// a getColumnIndex.
package androidx.room.a;

import android.database.Cursor;

public class b_2 {
    public static int b(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndex(name);
    }
}
