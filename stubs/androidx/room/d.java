// Stand-in for androidx.room.EntityInsertionAdapter under its obfuscated name androidx.room.d: a(entity) inserts one
// entity with the statement a() gives, bound by a(statement, entity).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class d<T> extends s {
    public d(k database) {
        super(database);
    }

    public abstract void a(androidx.i.a.f statement, T entity);

    public void a(T entity) {
        SupportSQLiteStatement statement = b();
        try {
            a(statement, entity);
            statement.a();
        } finally {
            a(statement);
        }
    }
}
