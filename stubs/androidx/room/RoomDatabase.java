// Stand-in for androidx.room.RoomDatabase with its Builder. The generated subclass gives the invalidation tracker
// (createInvalidationTracker) and the open helper (createOpenHelper). mDatabase is the opened database, mCallbacks the
// callbacks (none are ever added); internalInitInvalidationTracker starts the tracker on the opened database. When the
// outermost transaction ends, the tracker has the LiveData of the tables written in it query again.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

/**
 * Unlike the library, there is no query executor, close or runInTransaction.
 */
public abstract class RoomDatabase {
    protected volatile SupportSQLiteDatabase mDatabase;
    protected List<Object> mCallbacks;
    private InvalidationTracker mInvalidationTracker;
    private SupportSQLiteOpenHelper mOpenHelper;

    protected abstract InvalidationTracker createInvalidationTracker();

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    void init(DatabaseConfiguration configuration) {
        mOpenHelper = createOpenHelper(configuration);
        mInvalidationTracker = createInvalidationTracker();
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return mOpenHelper;
    }

    public InvalidationTracker getInvalidationTracker() {
        return mInvalidationTracker;
    }

    private SQLiteDatabase database() {
        return mOpenHelper.getWritableDatabase().database;
    }

    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        mInvalidationTracker.internalInit(db);
    }

    public void assertNotSuspendingTransaction() {
        // Without coroutines there is no suspending transaction to refuse.
    }

    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    public void endTransaction() {
        SQLiteDatabase db = database();
        db.endTransaction();
        if (!db.inTransaction()) {
            // The refresh runs on this thread before endTransaction returns, where the library
            // hands it to its executor.
            mInvalidationTracker.refresh();
        }
    }

    /**
     * Only these options exist; the library's others, such as addMigrations or addCallback, are
     * not offered.
     */
    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> type;
        private final String name;
        private String copyFromAssetPath;
        private boolean fallbackToDestructiveMigration;

        Builder(Context context, Class<T> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        public Builder<T> createFromAsset(String path) {
            copyFromAssetPath = path;
            return this;
        }

        public Builder<T> allowMainThreadQueries() {
            // Queries on the main thread are not refused here, so there is nothing to allow.
            return this;
        }

        public Builder<T> fallbackToDestructiveMigration() {
            fallbackToDestructiveMigration = true;
            return this;
        }

        public T build() {
            T db;
            try {
                db = type.cast(Class.forName(type.getName() + "_Impl", true, type.getClassLoader()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No implementation of " + type.getName(), e);
            }
            db.init(new DatabaseConfiguration(context, name,
                    new SupportSQLiteOpenHelper.Factory(copyFromAssetPath, fallbackToDestructiveMigration)));
            return db;
        }
    }
}
