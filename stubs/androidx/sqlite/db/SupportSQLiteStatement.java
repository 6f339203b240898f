// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: a compiled statement, handed on to
// android.database.sqlite.SQLiteStatement; close() lets the statement go.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

/**
 * A concrete class around a framework statement, unlike androidx, where this is an interface.
 */
public class SupportSQLiteStatement {
    private final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}
