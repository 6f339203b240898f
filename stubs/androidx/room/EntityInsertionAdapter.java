// Stand-in for androidx.room.EntityInsertionAdapter, the real name of androidx.room.d. A subclass gives its query as
// a() or createQuery() and binds in one of a(statement, entity) or bind(statement, entity); each hands on to the next.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends d<T> {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String a() {
        return createQuery();
    }

    public String createQuery() {
        throw new UnsupportedOperationException("The adapter gives no query");
    }

    @Override
    public void a(androidx.i.a.f statement, T entity) {
        a((SupportSQLiteStatement) statement, entity);
    }

    public void a(SupportSQLiteStatement statement, T entity) {
        bind(statement, entity);
    }

    public void bind(SupportSQLiteStatement statement, T entity) {
        bind((androidx.i.a.f) statement, entity);
    }

    public void bind(androidx.i.a.f statement, T entity) {
        throw new UnsupportedOperationException("The adapter binds nothing");
    }
}
