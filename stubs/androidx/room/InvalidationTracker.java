// Stand-in for androidx.room.InvalidationTracker. On the opened database it keeps a temporary log that triggers mark
// when one of the database's tables is written; when a transaction has ended, the LiveData made by
// createLiveData(tables, inTransaction, callable) for a written table query again. Such a LiveData runs its query off
// the main thread when it gets an active observer and delivers on the main thread. The schema has no shadow tables or
// views, and the queries given open their own transactions, so those arguments go unused.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Only LiveData made by createLiveData hears of writes, since there is no addObserver as the
 * library has.
 */
public class InvalidationTracker {
    private final RoomDatabase database;
    private final String[] tableNames;
    private final Set<Tracked<?>> active = new CopyOnWriteArraySet<>();

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new Tracked<>(tableNames, computeFunction);
    }

    void internalInit(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        // Triggers go on every table as soon as the database opens, where the library adds them
        // only for tables that have observers.
        for (int i = 0; i < tableNames.length; i++) {
            db.database.execSQL("INSERT OR IGNORE INTO room_table_modification_log (table_id) VALUES (?)", new Object[]{i});
            for (String operation : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tableNames[i] + "_" + operation
                        + "` AFTER " + operation + " ON `" + tableNames[i] + "` BEGIN UPDATE room_table_modification_log"
                        + " SET invalidated = 1 WHERE table_id = " + i + " AND invalidated = 0; END");
            }
        }
    }

    void refresh() {
        SQLiteDatabase db = database.getOpenHelper().getWritableDatabase().database;
        Set<String> changed = new HashSet<>();
        // In a transaction, so the log is read on the connection whose triggers write it.
        db.beginTransaction();
        try {
            try (Cursor cursor = db.rawQuery("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1", null)) {
                while (cursor.moveToNext()) {
                    changed.add(tableNames[cursor.getInt(0)].toLowerCase(Locale.ROOT));
                }
            }
            if (!changed.isEmpty()) {
                db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (Tracked<?> liveData : active) {
            if (!Collections.disjoint(liveData.tables, changed)) {
                liveData.invalidate();
            }
        }
    }

    private final class Tracked<T> extends LiveData<T> implements Runnable {
        final Set<String> tables = new HashSet<>();
        private final Callable<T> computeFunction;
        private final AtomicBoolean invalid = new AtomicBoolean(true);
        private final AtomicBoolean computing = new AtomicBoolean(false);

        Tracked(String[] tableNames, Callable<T> computeFunction) {
            for (String table : tableNames) {
                tables.add(table.toLowerCase(Locale.ROOT));
            }
            this.computeFunction = computeFunction;
        }

        @Override
        protected void onActive() {
            active.add(this);
            invalidate();
        }

        @Override
        protected void onInactive() {
            active.remove(this);
        }

        void invalidate() {
            invalid.set(true);
            // Recomputing runs on RxJava's io scheduler, where the library uses the database's
            // query executor.
            Schedulers.io().scheduleDirect(this);
        }

        @Override
        public void run() {
            boolean computed;
            do {
                computed = false;
                if (computing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            value = computeFunction.call();
                        }
                        if (computed) {
                            postValue(value);
                        }
                    } catch (Exception e) {
                        throw new IllegalStateException("The LiveData query failed", e);
                    } finally {
                        computing.set(false);
                    }
                }
            } while (computed && invalid.get());
        }
    }
}
