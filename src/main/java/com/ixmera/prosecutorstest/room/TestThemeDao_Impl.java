/*
 * Reads and writes the themes table through Room. The constructor builds one insert adapter and
 * three shared statements over the same database, and every call reuses them. The count updates
 * return a Completable; when subscribed it acquires a statement, binds count then id, runs it in a
 * transaction and releases it. The single-count reads bind the id into a pooled query at once and
 * return a Single that errors when no value is found. The three list reads build LiveData through
 * the invalidation tracker, so their SELECT reruns whenever themes changes, and each row is mapped
 * to a Theme by column name.
 */
package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.ixmera.prosecutorstest.room.RoomEntities.Theme;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All SQL here names the same four columns of themes; a column rename has to reach every string
 * and every by-name lookup below.
 */
public final class TestThemeDao_Impl implements ThemeDao {
    /**
     * Shared by the adapter, the statements and every callable below, so all queries and
     * transactions go through this one database.
     */
    final RoomDatabase database;
    /**
     * Built once in the constructor; binds a Theme's four fields into the INSERT OR REPLACE text.
     */
    private final EntityInsertionAdapter<Theme> insertionAdapter;
    /**
     * Takes no parameters, so running it removes every row of themes.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Reused across updateCounts calls: release hands the statement back so a later acquire can
     * reuse it instead of building a new one.
     */
    final SharedSQLiteStatement updateTrueCountStatement;
    final SharedSQLiteStatement updateFalseCountStatement;

    /**
     * Only builds the adapter and the shared statements here; no SQL runs until a method's result
     * is subscribed or observed.
     */
    public TestThemeDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // With INSERT OR REPLACE, a clash on a unique or primary key replaces the old row
                // rather than failing.
                return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast assumes the adapter is only handed Theme objects; any other type throws
                // ClassCastException here.
                Theme theme = (Theme) entity;
                // Positions 1 to 4 match the column order in the INSERT text; change one and
                // values go to the wrong columns.
                statement.bindLong(1, theme.id);
                // A null theme goes through the one-argument call, so the string overload is never
                // handed null.
                if (theme.theme == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, theme.theme);
                }
                // The int counts widen to long without loss.
                statement.bindLong(3, theme.trueCount);
                statement.bindLong(4, theme.falseCount);
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM themes";
            }
        };
        // Two placeholders, the new count first and the row id second; updateCounts binds them in
        // that order.
        updateTrueCountStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "UPDATE themes SET truecount = ? WHERE _id == ?";
            }
        };
        // Same placeholder order as the truecount statement; updateFalseCounts binds count first,
        // then id.
        updateFalseCountStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "UPDATE themes SET falsecount = ? WHERE _id == ?";
            }
        };
    }

    /**
     * Writes truecount only; updateFalseCounts handles falsecount. An id that matches no row is
     * not an SQL error, and nothing here checks for it.
     */
    @Override
    public final Completable updateCounts(int id, int count) {
        // Nothing touches the database until the Completable is subscribed, and each subscription
        // runs runUpdate again with the captured id and count.
        return Completable.fromCallable(new Callable() {
            private Void runUpdate() {
                SupportSQLiteStatement statement = TestThemeDao_Impl.this.updateTrueCountStatement.acquire();
                // count fills the first ? (SET truecount), id the second (WHERE _id); swapped, the
                // id would be written into truecount.
                statement.bindLong(1, count);
                statement.bindLong(2, id);
                // beginTransaction() is outside the try, so if it throws, neither endTransaction()
                // nor updateTrueCountStatement.release(statement) runs.
                TestThemeDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Reached only if statement.executeUpdateDelete() returned without throwing.
                    TestThemeDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    // Runs on every path after beginTransaction(), including when
                    // statement.executeUpdateDelete() throws.
                    TestThemeDao_Impl.this.database.endTransaction();
                    TestThemeDao_Impl.this.updateTrueCountStatement.release(statement);
                }
                // The Void result is null; fromCallable only needs the call to finish or throw.
                return null;
            }

            @Override
            public final Object call() {
                return runUpdate();
            }
        });
    }

    /**
     * The query is acquired and bound when this method is called but runs only on subscription. A
     * row whose truecount is 3 emits 3, and the subscriber receives EmptyResultSetException
     * instead of a value.
     */
    @Override
    public final Single<Integer> getTrueCount(int id) {
        // The 1 matches the one ? in the SQL; id is bound once here, so each run of the callable
        // reads the same row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT truecount from themes WHERE _id == ?", 1);
        query.bindLong(1, id);
        return RxRoom.createSingle(new Callable() {
            private Integer readTrueCount() {
                Cursor cursor = DBUtil.query(TestThemeDao_Impl.this.database, query, false);
                Integer integer;
                try {
                    // No row and a NULL truecount are handled alike: integer stays null and the
                    // exception below is thrown.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        // Index 0 is truecount, the only selected column.
                        integer = cursor.getInt(0);
                    } else {
                        integer = null;
                    }
                    if (integer == null) {
                        throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                } finally {
                    // The cursor is closed both normally and after that exception.
                    cursor.close();
                }
                // Never null at this point, because the null case threw above.
                return integer;
            }

            @Override
            public final Object call() {
                return readTrueCount();
            }

            @Override
            protected final void finalize() {
                // Runs only when the callable is collected, not per call, so repeated runs share
                // the one bound query.
                query.release();
            }
        });
    }

    /**
     * The LiveData runs readThemes when it becomes active and again after themes is invalidated.
     * false means the read is not wrapped in a transaction.
     */
    @Override
    public final LiveData<List<Theme>> getLiveThemes() {
        // No ORDER BY, so row order is left to SQLite and may differ between runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from themes ", 0);
        // The table array holds only themes, the single table this SELECT reads; update both
        // together if the query changes.
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = DBUtil.query(TestThemeDao_Impl.this.database, query, false);
                List<Theme> list;
                try {
                    // Indexes are found by name once per run, so the column order of SELECT * does
                    // not matter. A missing column throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    // getCount() presizes the list; an empty table yields an empty list, never
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String theme = cursor.getString(themeIndex);
                        int trueCount = cursor.getInt(trueCountIndex);
                        int falseCount= cursor.getInt(falseCountIndex);
                        // Rows are added in cursor order, so the list keeps whatever order the
                        // query produced.
                        list.add(new Theme(id, theme, trueCount, falseCount));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final Object call() {
                return readThemes();
            }

            @Override
            protected final void finalize() {
                // The pooled query is handed back only when this callable is collected; until then
                // every rerun reuses it.
                query.release();
            }
        });
    }

    /**
     * Same shape as updateCounts but for falsecount; bind order stays count, then id.
     */
    @Override
    public final Completable updateFalseCounts(int id, int count) {
        // Acquires from and releases to updateFalseCountStatement, so truecount is never written
        // here.
        return Completable.fromCallable(new Callable() {
            private Void runUpdate() {
                SupportSQLiteStatement statement = TestThemeDao_Impl.this.updateFalseCountStatement.acquire();
                statement.bindLong(1, count);
                statement.bindLong(2, id);
                TestThemeDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    TestThemeDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    TestThemeDao_Impl.this.database.endTransaction();
                    TestThemeDao_Impl.this.updateFalseCountStatement.release(statement);
                }
                return null;
            }

            @Override
            public final Object call() {
                return runUpdate();
            }
        });
    }

    /**
     * Behaves like getTrueCount: a missing row or a NULL falsecount throws rather than returning
     * null.
     */
    @Override
    public final Single<Integer> getFalseCount(int id) {
        // Bound once with id, so each subscription rereads the same row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT falsecount from themes WHERE _id == ?", 1);
        query.bindLong(1, id);
        return RxRoom.createSingle(new Callable() {
            private Integer readFalseCount() {
                Cursor cursor = DBUtil.query(TestThemeDao_Impl.this.database, query, false);
                Integer integer;
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        integer = cursor.getInt(0);
                    } else {
                        integer = null;
                    }
                    if (integer == null) {
                        throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                } finally {
                    cursor.close();
                }
                return integer;
            }

            @Override
            public final Object call() {
                return readFalseCount();
            }

            @Override
            protected final void finalize() {
                query.release();
            }
        });
    }

    /**
     * Maps rows the same way as getLiveThemes; only the ORDER BY differs. For truecounts 2, 5, 5
     * and 1, the list starts with the two 5-rows in either order, then 2, then 1.
     */
    @Override
    public final LiveData<List<Theme>> getLiveThemesByTrueCount() {
        // Highest truecount first; equal truecount values come back in no fixed order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY truecount DESC", 0);
        // Watches only themes, so any write there, including the count updates above, reruns this
        // sorted query.
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = DBUtil.query(TestThemeDao_Impl.this.database, query, false);
                List<Theme> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String theme = cursor.getString(themeIndex);
                        int trueCount = cursor.getInt(trueCountIndex);
                        int falseCount= cursor.getInt(falseCountIndex);
                        list.add(new Theme(id, theme, trueCount, falseCount));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final Object call() {
                return readThemes();
            }

            @Override
            protected final void finalize() {
                query.release();
            }
        });
    }

    /**
     * Sorted on falsecount, highest first; mapping and invalidation match
     * getLiveThemesByTrueCount.
     */
    @Override
    public final LiveData<List<Theme>> getLiveThemesByFalseCount() {
        // Highest falsecount first; ties come back in no fixed order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY falsecount DESC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = DBUtil.query(TestThemeDao_Impl.this.database, query, false);
                List<Theme> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String theme = cursor.getString(themeIndex);
                        int trueCount = cursor.getInt(trueCountIndex);
                        int falseCount= cursor.getInt(falseCountIndex);
                        list.add(new Theme(id, theme, trueCount, falseCount));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final Object call() {
                return readThemes();
            }

            @Override
            protected final void finalize() {
                // Returns the query, held for as long as the LiveData could rerun it, only once
                // the callable is collected.
                query.release();
            }
        });
    }
}
