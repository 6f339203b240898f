// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: the real name of androidx.i.a.f, with its real member names.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

public class SupportSQLiteStatement extends androidx.i.a.f {
    public SupportSQLiteStatement(SQLiteStatement statement) {
        super(statement);
    }

    public void bindLong(int index, long value) {
        a(index, value);
    }

    public void bindNull(int index) {
        a(index);
    }

    public void bindString(int index, String value) {
        a(index, value);
    }

    public int executeUpdateDelete() {
        return a();
    }
}
