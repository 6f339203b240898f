// Stand-in for androidx.room.SharedSQLiteStatement: a statement whose text createQuery() gives; acquire() compiles it
// on the database, release(statement) lets it go.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase mDatabase;

    public SharedSQLiteStatement(RoomDatabase database) {
        mDatabase = database;
    }

    protected abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        // A new statement on each call, closed on release; the library reuses one.
        return new SupportSQLiteStatement(mDatabase.getOpenHelper().getWritableDatabase().database.compileStatement(createQuery()));
    }

    public void release(SupportSQLiteStatement statement) {
        statement.close();
    }
}
