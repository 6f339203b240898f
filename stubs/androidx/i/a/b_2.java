// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase under its obfuscated name androidx.i.a.b_2: an open database,
// handed on to android.database.sqlite.SQLiteDatabase. c(sql) is execSQL.
package androidx.i.a;

import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public final SQLiteDatabase database;

    public b_2(SQLiteDatabase database) {
        this.database = database;
    }

    public void c(String sql) {
        database.execSQL(sql);
    }
}
