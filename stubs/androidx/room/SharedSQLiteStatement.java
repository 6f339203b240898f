// Stand-in for androidx.room.SharedSQLiteStatement, the real name of androidx.room.s: a() hands on to createQuery().
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement extends s {
    public SharedSQLiteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String a() {
        return createQuery();
    }

    public String createQuery() {
        throw new UnsupportedOperationException("The statement gives no query");
    }

    public SupportSQLiteStatement acquire() {
        return b();
    }

    public void release(androidx.i.a.f statement) {
        a(statement);
    }
}
