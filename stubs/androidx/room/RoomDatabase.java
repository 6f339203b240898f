// Stand-in for androidx.room.RoomDatabase, the real name of androidx.room.k, with its Builder (the real name of k.a_2).
// A generated subclass overrides one naming scheme: a()/b(config) as in k, a()/b(DatabaseConfiguration), or
// createInvalidationTracker()/createOpenHelper(config); each name here hands on to the next, so any of them serves.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

public abstract class RoomDatabase extends k {
    public List<Object> mCallbacks;
    public volatile SupportSQLiteDatabase mDatabase;

    @Override
    public h a() {
        return createInvalidationTracker();
    }

    public InvalidationTracker createInvalidationTracker() {
        throw new UnsupportedOperationException("The database gives no invalidation tracker");
    }

    @Override
    public androidx.i.a.c_2 b(androidx.room.a_2 configuration) {
        return b((DatabaseConfiguration) configuration);
    }

    public SupportSQLiteOpenHelper b(DatabaseConfiguration configuration) {
        return createOpenHelper(configuration);
    }

    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        throw new UnsupportedOperationException("The database gives no open helper");
    }

    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        a(db);
    }

    public h getInvalidationTracker() {
        return e;
    }

    public void beginTransaction() {
        e();
    }

    public void setTransactionSuccessful() {
        g();
    }

    public void endTransaction() {
        f();
    }

    public static class Builder<T> extends k.a_2 {
        public Builder(Context context, Class<T> type, String name) {
            super(context, type, name);
        }

        @Override
        public Builder<T> a() {
            super.a();
            return this;
        }

        public Builder<T> createFromAsset(String path) {
            b = path;
            return this;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            return (T) b();
        }
    }
}
