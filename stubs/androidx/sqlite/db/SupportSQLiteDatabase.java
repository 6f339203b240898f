// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase: the real name of androidx.i.a.b_2, with execSQL.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteDatabase;

public class SupportSQLiteDatabase extends androidx.i.a.b_2 {
    public SupportSQLiteDatabase(SQLiteDatabase database) {
        super(database);
    }

    public void execSQL(String sql) {
        c(sql);
    }
}
