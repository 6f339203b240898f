// Stand-in for androidx.room.util.DBUtil under its obfuscated name androidx.room.a.c_2: a(database, query, maybeCopy)
// runs a query on the database, binding its arguments; a(db) is dropFtsSyncTriggers.
package androidx.room.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import androidx.room.k;
import androidx.room.n;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public static Cursor a(k database, n query, boolean maybeCopy) {
        return database.getOpenHelper().getWritableDatabase().database.rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.a, null, null);
    }

    public static void a(androidx.i.a.b_2 db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE ?",
                new String[]{"room_fts_content_sync_%"})) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            db.c("DROP TRIGGER IF EXISTS `" + trigger + "`");
        }
    }
}
