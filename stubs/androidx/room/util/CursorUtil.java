// Stand-in for androidx.room.util.CursorUtil, the real name of androidx.room.a.b_2: getColumnIndexOrThrow.
package androidx.room.util;

import android.database.Cursor;

import androidx.room.a.b_2;

public class CursorUtil extends b_2 {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return b(cursor, name);
    }
}
