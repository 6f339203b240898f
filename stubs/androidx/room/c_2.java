// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter under its obfuscated name androidx.room.c_2: a(entity)
// deletes or updates one entity with the statement a() gives, bound by a(statement, entity), as the insertion adapter
// runs its statement.
package androidx.room;

public abstract class c_2<T> extends d<T> {
    public c_2(k database) {
        super(database);
    }
}
