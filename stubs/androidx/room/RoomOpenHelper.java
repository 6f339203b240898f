// Stand-in for androidx.room.RoomOpenHelper, the real name of androidx.room.m, with its Delegate and ValidationResult.
// The Delegate hands each hook that m calls on to the obfuscated name on the real class (a(db), b(db), ...) and that
// on to the real name (dropAllTables, createAllTables, ...); a generated delegate overrides one of the two.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomOpenHelper extends m {
    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class Delegate extends m.a_2 {
        public Delegate(int version) {
            super(version);
        }

        @Override
        public void a(androidx.i.a.b_2 db) {
            a((SupportSQLiteDatabase) db);
        }

        @Override
        public void b(androidx.i.a.b_2 db) {
            b((SupportSQLiteDatabase) db);
        }

        @Override
        public void c(androidx.i.a.b_2 db) {
            c((SupportSQLiteDatabase) db);
        }

        @Override
        public m.b_2 d(androidx.i.a.b_2 db) {
            return d((SupportSQLiteDatabase) db);
        }

        @Override
        public void e(androidx.i.a.b_2 db) {
            e((SupportSQLiteDatabase) db);
        }

        public void a(SupportSQLiteDatabase db) {
            dropAllTables(db);
        }

        public void b(SupportSQLiteDatabase db) {
            createAllTables(db);
        }

        public void c(SupportSQLiteDatabase db) {
            onOpen(db);
        }

        public ValidationResult d(SupportSQLiteDatabase db) {
            return onValidateSchema(db);
        }

        public void e(SupportSQLiteDatabase db) {
            onPreMigrate(db);
        }

        public void dropAllTables(SupportSQLiteDatabase db) {
            throw new UnsupportedOperationException("The delegate drops no tables");
        }

        public void createAllTables(SupportSQLiteDatabase db) {
            throw new UnsupportedOperationException("The delegate creates no tables");
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }

        public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            throw new UnsupportedOperationException("The delegate validates no schema");
        }

        public void onPreMigrate(SupportSQLiteDatabase db) {
        }
    }

    public static class ValidationResult extends m.b_2 {
        public ValidationResult(boolean valid, String message) {
            super(valid, message);
        }
    }
}
