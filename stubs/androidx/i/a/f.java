// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under its obfuscated name androidx.i.a.f: a compiled statement,
// handed on to android.database.sqlite.SQLiteStatement. a(i, long) is bindLong, a(i) bindNull, a(i, String) bindString,
// a() executeUpdateDelete; close() lets the statement go.
package androidx.i.a;

import android.database.sqlite.SQLiteStatement;

public class f {
    private final SQLiteStatement statement;

    public f(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void a(int index) {
        statement.bindNull(index);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    public int a() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
