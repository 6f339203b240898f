// Stand-in for androidx.room.RoomOpenHelper under its obfuscated name androidx.room.m: the callback of the database file.
// On create the delegate creates the tables; on open the identity hash in room_master_table is checked, the delegate
// validates the schema, and the delegate's onOpen gets the database. No migrations are ever given, so a file of another
// version cannot be opened. a_2 is the Delegate (a() onCreate, a(db) dropAllTables, b createAllTables, c onOpen,
// d onValidateSchema, e onPreMigrate) and b_2 the ValidationResult.
package androidx.room;

import android.database.Cursor;

public class m {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public m(androidx.room.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public int version() {
        return delegate.version;
    }

    public void onCreate(androidx.i.a.b_2 db) {
        delegate.b(db);
        delegate.a();
    }

    public void onUpgrade(androidx.i.a.b_2 db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " is needed, but none was given");
    }

    public void onOpen(androidx.i.a.b_2 db) {
        String hash = null;
        try (Cursor cursor = db.database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{"room_master_table"})) {
            if (cursor.moveToFirst()) {
                try (Cursor row = db.database.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ?", new String[]{"42"})) {
                    hash = row.moveToFirst() ? row.getString(0) : null;
                }
            }
        }
        if (hash != null && !identityHash.equals(hash) && !legacyHash.equals(hash)) {
            throw new IllegalStateException("The database's identity hash " + hash + " is not " + identityHash);
        }
        b_2 result = delegate.d(db);
        if (!result.valid) {
            throw new IllegalStateException("The database has an invalid schema: " + result.message);
        }
        delegate.c(db);
    }

    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a();

        public abstract void a(androidx.i.a.b_2 db);

        public abstract void b(androidx.i.a.b_2 db);

        public abstract void c(androidx.i.a.b_2 db);

        public abstract b_2 d(androidx.i.a.b_2 db);

        public abstract void e(androidx.i.a.b_2 db);
    }

    public static class b_2 {
        public final boolean valid;
        public final String message;

        public b_2(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
