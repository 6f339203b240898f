// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter under its obfuscated name androidx.room.c_2: a(entity)
// deletes or updates one entity with the statement a() gives, bound by a(statement, entity).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class c_2<T> extends s {
    public c_2(k database) {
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
