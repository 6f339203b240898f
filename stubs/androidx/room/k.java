// Stand-in for androidx.room.RoomDatabase under its obfuscated name androidx.room.k. The generated subclass gives the
// invalidation tracker (a()) and the open helper (b(config)). Field a is mDatabase, e the invalidation tracker, g the
// callbacks (none are ever added); a(db) starts the tracker on the opened database, d() is
// assertNotSuspendingTransaction, e() begins, g() marks successful and f() ends a transaction. When the outermost
// transaction ends, the tracker has the LiveData of the tables written in it query again. a_2 is the Builder (made by
// j.a): a() is fallbackToDestructiveMigration, field a allowMainThreadQueries, field b the createFromAsset path, b() build.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

public abstract class k {
    public volatile androidx.i.a.b_2 a;
    public h e;
    public List<Object> g;
    private androidx.i.a.c_2 openHelper;

    public abstract h a();

    public abstract androidx.i.a.c_2 b(androidx.room.a_2 configuration);

    public androidx.i.a.c_2 getOpenHelper() {
        return openHelper;
    }

    private SQLiteDatabase database() {
        return openHelper.getWritableDatabase().database;
    }

    public void a(androidx.i.a.b_2 db) {
        e.init(db);
    }

    public void d() {
        // Without coroutines there is no suspending transaction to refuse.
    }

    public void e() {
        database().beginTransaction();
    }

    public void g() {
        database().setTransactionSuccessful();
    }

    public void f() {
        SQLiteDatabase db = database();
        db.endTransaction();
        if (!db.inTransaction()) {
            e.refresh();
        }
    }

    public static class a_2 {
        // allowMainThreadQueries: queries on the main thread are not refused here, so nothing reads it.
        public boolean a;
        public String b;
        private final Context context;
        private final Class<?> type;
        private final String name;
        private boolean fallback;

        public a_2(Context context, Class<?> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        public a_2 a() {
            fallback = true;
            return this;
        }

        public k b() {
            k db;
            try {
                db = (k) Class.forName(type.getName() + "_Impl", true, type.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No implementation of " + type.getName(), e);
            }
            db.openHelper = db.b(new DatabaseConfiguration(context, name, new SupportSQLiteOpenHelper.Factory(b, fallback)));
            db.e = db.a();
            return db;
        }
    }
}
