// Stand-in for androidx.room.util.DBUtil, the real name of androidx.room.a.c_2: query and dropFtsSyncTriggers.
package androidx.room.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.a.c_2;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DBUtil extends c_2 {
    public static Cursor query(RoomDatabase database, RoomSQLiteQuery query, boolean maybeCopy) {
        return a(database, query, maybeCopy);
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        a(db);
    }
}
