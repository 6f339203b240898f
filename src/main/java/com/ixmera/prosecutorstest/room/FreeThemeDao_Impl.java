/*
 * Gives Room-style access to a themes table of per-theme true and false counters. Writes are
 * exposed as RxJava Completables, single-value reads as Singles and full-table reads as LiveData
 * lists. The constructor builds every SQL holder once against the shared RoomDatabase. Each write
 * acquires its UPDATE holder, binds the count and then the id, runs inside a transaction and
 * releases the holder in a finally block. The count reads bind their id once and re-run the same
 * query for every subscription, while the list reads register with the invalidation tracker on
 * themes so their callables run again after the table changes.
 */
package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * ThemeDao over the themes table (_id, theme, truecount, falsecount). Each count column has its
 * own shared UPDATE statement.
 */
public final class FreeThemeDao_Impl implements ThemeDao {
    /**
     * Every query, transaction and LiveData registration below goes through this one database, so
     * all reads and writes of this DAO share its invalidation tracker.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter<RoomEntities.Theme> __insertionAdapterOfTheme;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Reached from the anonymous callables through FreeThemeDao_Impl.this, and each acquire in
     * updateFalseCounts is matched by a release in its finally block.
     */
    final SharedSQLiteStatement falseCountUpdateStatement;
    /**
     * updateCounts binds the new truecount to placeholder 1 and the row id to placeholder 2 of
     * this statement.
     */
    final SharedSQLiteStatement trueCountUpdateStatement;

    /**
     * Only the holders are created here, and no SQL runs until one of the methods below executes a
     * statement.
     */
    public FreeThemeDao_Impl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfTheme = new EntityInsertionAdapter<RoomEntities.Theme>(database) {
            // INSERT OR REPLACE drops any existing row with the same _id, so every column of that
            // row comes from the new Theme.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
            }

            // Bind positions 1 to 4 follow the column list in the INSERT text.
            @Override
            public void bind(SupportSQLiteStatement statement, RoomEntities.Theme theme) {
                statement.bindLong(1, theme.id);
                // A null theme goes through the one-argument call instead of the String one.
                if (theme.theme == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, theme.theme);
                }
                statement.bindLong(3, theme.trueCount);
                statement.bindLong(4, theme.falseCount);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM themes";
            }
        };
        // For example updateCounts(3, 10) binds 10 and then 3, running UPDATE themes SET truecount
        // = 10 WHERE _id == 3.
        this.trueCountUpdateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE themes SET truecount = ? WHERE _id == ?";
            }
        };
        // Counterpart for falsecount, with the same placeholder order of count first and id
        // second.
        this.falseCountUpdateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE themes SET falsecount = ? WHERE _id == ?";
            }
        };
    }

    /**
     * Only truecount changes, despite the method name; falsecount is left as it is. Placeholder 1
     * takes count and placeholder 2 takes id, so swapping the two binds would store the id as the
     * count. An id that matches no row still completes without error.
     */
    @Override
    public Completable updateCounts(final int id, final int count) {
        // fromCallable defers the work, so nothing touches the database until the Completable is
        // subscribed, and each new subscription runs the update again; returning null from call
        // just signals completion.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // This call owns the acquired statement until the release in the finally block.
                SupportSQLiteStatement statement = FreeThemeDao_Impl.this.trueCountUpdateStatement.acquire();
                statement.bindLong(1, count);
                statement.bindLong(2, id);
                // Binding happens before the transaction opens, so the transaction wraps only the
                // single executeUpdateDelete.
                FreeThemeDao_Impl.this.database.beginTransaction();
                try {
                    // The affected-row count returned here is discarded, which is why a zero-row
                    // update still counts as success.
                    statement.executeUpdateDelete();
                    FreeThemeDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    // This runs on both the success and the failure path, so the statement taken
                    // from trueCountUpdateStatement is always handed back to it. When
                    // statement.executeUpdateDelete() throws, setTransactionSuccessful() is
                    // skipped.
                    FreeThemeDao_Impl.this.database.endTransaction();
                    FreeThemeDao_Impl.this.trueCountUpdateStatement.release(statement);
                }
            }
        });
    }

    /**
     * The Single holds the truecount of the row with _id == id. A missing row and a NULL truecount
     * both end in EmptyResultSetException, so the Single never succeeds with null.
     */
    @Override
    public Single<Integer> getTrueCount(final int id) {
        // The argument count of 1 matches the single placeholder for _id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT truecount from themes WHERE _id == ?", 1);
        // The id is bound once here, so every subscription to the returned Single re-reads the
        // same row and sees its current value.
        query.bindLong(1, id);
        // RxRoom.createSingle runs call on subscription and delivers any exception thrown by call
        // to the subscriber as the Single's error.
        return RxRoom.createSingle(new Callable<Integer>() {
            // finalize runs only when this callable is garbage-collected, so the captured query
            // outlives each call and serves every subscription.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public Integer call() {
                Integer result;
                // The cursor is closed in the finally block, so it is released on the return path
                // and on both EmptyResultSetException paths.
                Cursor cursor = DBUtil.query(FreeThemeDao_Impl.this.database, query, false);
                try {
                    // Only the first row is read; any further rows matching the id are ignored.
                    if (!cursor.moveToFirst()) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    } else if (!cursor.isNull(0)) {
                        // For example a stored truecount of 7 yields Integer 7 and is returned
                        // below, while a NULL column leaves result null and falls through to the
                        // second throw.
                        result = Integer.valueOf(cursor.getInt(0));
                    } else {
                        result = null;
                    }
                    if (result != null) {
                        return result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * There is no ORDER BY, so list order is whatever SQLite returns and may differ between
     * emissions.
     */
    @Override
    public LiveData<List<RoomEntities.Theme>> getLiveThemes() {
        // Zero bind arguments, since this query has no placeholders; the same query object serves
        // every re-run of the callable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from themes ", 0);
        // The table list names themes, so a write to that table, including the UPDATEs above,
        // invalidates this LiveData and reruns call while it is observed; the false argument keeps
        // call outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<RoomEntities.Theme> call() {
                Cursor cursor = DBUtil.query(FreeThemeDao_Impl.this.database, query, false);
                try {
                    // Columns are found by name, so the SELECT * column order does not matter. The
                    // constructor arguments below must stay in the order id, theme, truecount,
                    // falsecount.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // never null.
                    ArrayList themes = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before its first row, so moveToNext visits each row
                    // exactly once and the loop ends after the last.
                    while (cursor.moveToNext()) {
                        // Each row becomes one Theme, so three rows give a list of three Themes in
                        // cursor order.
                        themes.add(new RoomEntities.Theme(cursor.getInt(idIndex), cursor.getString(themeIndex), cursor.getInt(trueCountIndex), cursor.getInt(falseCountIndex)));
                    }
                    return themes;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * This is the falsecount twin of updateCounts. Placeholder 1 takes count and placeholder 2
     * takes id. An id that matches no row completes without error.
     */
    @Override
    public Completable updateFalseCounts(final int id, final int count) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // For example updateFalseCounts(3, 4) binds 4 and then 3, running UPDATE themes
                // SET falsecount = 4 WHERE _id == 3.
                SupportSQLiteStatement statement = FreeThemeDao_Impl.this.falseCountUpdateStatement.acquire();
                statement.bindLong(1, count);
                statement.bindLong(2, id);
                FreeThemeDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FreeThemeDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    // The statement is handed back to falseCountUpdateStatement even when
                    // execution throws.
                    FreeThemeDao_Impl.this.database.endTransaction();
                    FreeThemeDao_Impl.this.falseCountUpdateStatement.release(statement);
                }
            }
        });
    }

    /**
     * Same contract as getTrueCount, but for falsecount: no row or a NULL value raises
     * EmptyResultSetException.
     */
    @Override
    public Single<Integer> getFalseCount(final int id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT falsecount from themes WHERE _id == ?", 1);
        // Bound once before the Single is built, so every subscription reads the row for this same
        // id.
        query.bindLong(1, id);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(FreeThemeDao_Impl.this.database, query, false);
                try {
                    // Because result starts as null, a NULL falsecount skips the assignment and
                    // reaches the same throw as a missing row, while a stored 4 returns Integer 4.
                    Integer result = null;
                    if (!cursor.moveToFirst()) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    } else if (!cursor.isNull(0)) {
                        result = Integer.valueOf(cursor.getInt(0));
                    }
                    if (result != null) {
                        return result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Rows are sorted by truecount, highest first; rows with equal counts come in no guaranteed
     * order.
     */
    @Override
    public LiveData<List<RoomEntities.Theme>> getLiveThemesByTrueCount() {
        // For example truecounts 2, 7 and 5 come out in the order 7, 5, 2.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY truecount DESC", 0);
        // Like getLiveThemes, this reruns the sorted query whenever themes is invalidated, so a
        // truecount update can reorder the list on the next emission.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<RoomEntities.Theme> call() {
                Cursor cursor = DBUtil.query(FreeThemeDao_Impl.this.database, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    // The cursor's row count sizes the list, and an empty table gives an empty
                    // list rather than null.
                    ArrayList themes = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        themes.add(new RoomEntities.Theme(cursor.getInt(idIndex), cursor.getString(themeIndex), cursor.getInt(trueCountIndex), cursor.getInt(falseCountIndex)));
                    }
                    return themes;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Despite the method name, rows are sorted by falsecount, highest first, and each row carries
     * all four columns.
     */
    @Override
    public LiveData<List<RoomEntities.Theme>> getLiveThemesByFalseCount() {
        // For example falsecounts 1, 9 and 4 come out as 9, 4, 1, and ties have no guaranteed
        // order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY falsecount DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<RoomEntities.Theme> call() {
                // Mapping is by column name as in getLiveThemes, so the sort changes row order but
                // not how each Theme is built.
                Cursor cursor = DBUtil.query(FreeThemeDao_Impl.this.database, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    // The column lookups sit inside the try, so the cursor is closed even when one
                    // of them throws.
                    ArrayList themes = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        themes.add(new RoomEntities.Theme(cursor.getInt(idIndex), cursor.getString(themeIndex), cursor.getInt(trueCountIndex), cursor.getInt(falseCountIndex)));
                    }
                    return themes;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
