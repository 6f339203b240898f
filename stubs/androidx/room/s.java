// Stand-in for androidx.room.SharedSQLiteStatement under its obfuscated name androidx.room.s: a statement whose text
// a() gives (createQuery). b() compiles it on the database (acquire), a(statement) lets it go (release).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class s {
    private final k database;

    public s(k database) {
        this.database = database;
    }

    public abstract String a();

    public SupportSQLiteStatement b() {
        return new SupportSQLiteStatement(database.getOpenHelper().getWritableDatabase().database.compileStatement(a()));
    }

    public void a(androidx.i.a.f statement) {
        statement.close();
    }
}
