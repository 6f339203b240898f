/*
 * Reads and writes the themes table through a Room database, where each row holds an id, a theme
 * string and two int counts. The constructor prepares reusable statements that the update methods
 * borrow, bind, run inside a transaction and hand back, always in that order. The two count reads
 * bind the id at call time and return an RxJava Single that queries again on every subscription
 * and fails when no value comes back. The three list reads return LiveData that reruns its query
 * whenever the themes table changes, turning each row into a Theme with the same cursor loop.
 */
package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.ixmera.prosecutorstest.room.RoomEntities.Theme;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query here reads or writes only the themes table. The LiveData methods list just "themes"
 * as the table to watch, so a query that starts reading another table must add it to that list
 * too.
 */
public final class GeneralSkillsThemeDao_Impl implements ThemeDao {
    /**
     * Shared by every statement and callable below. Each callable reads it when it runs, not when
     * it is built, so all work happens on whatever thread subscribes or observes.
     */
    final androidx.room.RoomDatabase db;

    /**
     * Holds the insert for a whole Theme row. Its bind method fills all four placeholders from one
     * Theme.
     */
    private final androidx.room.EntityInsertionAdapter<Theme> insertionAdapter;

    /**
     * Clears every row of themes. Like the other shared statements, each acquire must be paired
     * with a release so the statement can be handed out again.
     */
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    /**
     * Borrowed by updateCounts. Parameter 1 is the new truecount and parameter 2 is the row id.
     */
    final androidx.room.SharedSQLiteStatement updateTrueCountStatement;

    /**
     * Borrowed by updateFalseCounts, with the same parameter layout as updateTrueCountStatement.
     */
    final androidx.room.SharedSQLiteStatement updateFalseCountStatement;

    /**
     * Runs no SQL itself. It only stores the database and builds the four statement holders that
     * later calls acquire.
     */
    public GeneralSkillsThemeDao_Impl(androidx.room.RoomDatabase db) {
        this.db = db;
        // Binds a Theme into the insert. Each value's parameter index must match its column's
        // position in the column list.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Theme>(db) {
            @Override
            public final String createQuery() {
                // OR REPLACE means a uniqueness conflict deletes the clashing row and writes this
                // one, rather than failing the insert.
                return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Theme value) {
                // The id is bound as given, even 0 or a negative value. The int widens to long for
                // bindLong.
                stmt.bindLong(1, value.id);
                // A null theme is bound as SQL NULL through the one-argument call. The other three
                // fields are ints and are bound as they are.
                if (value.theme == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.theme);
                }
                // For example, a Theme with trueCount 3 and falseCount 5 binds 3 at index 3 and 5
                // at index 4.
                stmt.bindLong(3, value.trueCount);
                stmt.bindLong(4, value.falseCount);
            }
        };
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(db) {
            @Override
            public final String createQuery() {
                // Has no WHERE clause, so every row is removed and the table itself stays.
                String _query = "DELETE FROM themes";
                return _query;
            }
        };
        // The two update statements differ only in the column they write. Both take the new value
        // first and the id second.
        this.updateTrueCountStatement = new androidx.room.SharedSQLiteStatement(db) {
            @Override
            public final String createQuery() {
                // In SQLite, == compares the same way as =, so this matches only rows whose _id
                // equals the bound id.
                String _query = "UPDATE themes SET truecount = ? WHERE _id == ?";
                return _query;
            }
        };
        this.updateFalseCountStatement = new androidx.room.SharedSQLiteStatement(db) {
            @Override
            public final String createQuery() {
                String _query = "UPDATE themes SET falsecount = ? WHERE _id == ?";
                return _query;
            }
        };
    }

    /**
     * Writes only truecount for the row with this id and leaves falsecount as it is. The work runs
     * on each subscription, not when this method is called.
     */
    @Override
    public final Completable updateCounts(final int id, final int trueCount) {
        // Nothing runs until a subscriber arrives. The null from call completes the Completable,
        // and an exception thrown inside call reaches the subscriber as an error.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public final Void call() {
                // Borrows the shared statement. It stays borrowed until the release in the finally
                // block below.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateTrueCountStatement.acquire();
                // Index 1 is the new value and index 2 is the id, matching the order of the
                // placeholders in the SQL.
                _stmt.bindLong(1, trueCount);
                // For example, updateCounts(7, 12) binds 12 then 7 and runs UPDATE themes SET
                // truecount = 12 WHERE _id == 7.
                _stmt.bindLong(2, id);
                // Runs the update inside a transaction
                db.beginTransaction();
                try {
                    // An id with no matching row changes nothing, raises no error, and call still
                    // returns null.
                    _stmt.executeUpdateDelete();
                    // Reached only when the update did not throw, so a failed update never gets
                    // this call.
                    db.setTransactionSuccessful();
                    // The value is ignored. Void allows only null, and Completable needs only
                    // normal completion.
                    return null;
                } finally {
                    // Runs on every path, after the update and before the release. This way the
                    // shared statement is handed back even when the update throws.
                    db.endTransaction();
                    // Released after endTransaction, so the statement is not handed out again
                    // while this transaction is still open.
                    updateTrueCountStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Emits the truecount of the row with this id, or an error when there is no value. The query
     * runs on subscription, not on this call.
     */
    @Override
    public final Single<Integer> getTrueCount(int id) {
        // The id is bound once here, outside the callable. Every subscription to the returned
        // Single re-runs the query with this same id.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT truecount from themes WHERE _id == ?", 1);
        _statement.bindLong(1, id);
        // The callable runs when the Single is subscribed, and its EmptyResultSetException reaches
        // the subscriber as an error instead of a value.
        return androidx.room.RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public final Integer call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
                try {
                    final Integer _result;
                    // Only the first row is read. If several rows matched the id, the rest are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            // For example, a row whose truecount is 4 makes _result 4, which
                            // passes the null check and is emitted.
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    // A missing row and a NULL truecount both end up null here. Both surface as
                    // EmptyResultSetException, so a subscriber cannot tell them apart.
                    if (_result == null) {
                        throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closes the cursor on both the success path and the exception path.
                    _cursor.close();
                }
            }

            // The statement is shared by every run of call(), so it is let go only when the
            // callable itself is collected.
            @Override
            protected final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observers get the full table as a list in whatever order SQLite returns it, and a new list
     * after each change to themes.
     */
    @Override
    public final LiveData<List<Theme>> getLiveThemes() {
        // Built once and reused for every re-query the LiveData triggers. It takes no arguments,
        // so nothing is bound.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from themes ", 0);
        // The false flag means the query is not wrapped in a transaction. The list is rebuilt
        // whenever the themes table changes while the LiveData is observed.
        return db.getInvalidationTracker().createLiveData(new String[] {"themes"}, false, new Callable<List<Theme>>() {
            @Override
            public final List<Theme> call() {
                // Runs once per invalidation while the LiveData is active. Each run opens its own
                // cursor on the same statement.
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
                try {
                    // Positions are taken once, before the loop, so every row is read with the
                    // same indices whatever column order SELECT * yields.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfTruecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
                    final int _cursorIndexOfFalsecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
                    // Sized to the row count up front. An empty table yields an empty list, never
                    // null.
                    final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one and an empty result skips the loop.
                    while (_cursor.moveToNext()) {
                        final Theme _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTheme;
                        // A NULL theme column comes back as null here and is passed on to the
                        // Theme as is.
                        _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                        final int _tmpTruecount;
                        _tmpTruecount = _cursor.getInt(_cursorIndexOfTruecount);
                        final int _tmpFalsecount;
                        _tmpFalsecount = _cursor.getInt(_cursorIndexOfFalsecount);
                        // Constructor argument order is id, theme, truecount, falsecount. Swapping
                        // the two ints would mix up the counts with no error.
                        _item = new Theme(_tmpId,_tmpTheme,_tmpTruecount,_tmpFalsecount);
                        _result.add(_item);
                    }
                    // A new list is built on every run, so a list handed to observers earlier is
                    // never changed in place.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected final void finalize() {
                // Same reason as in getTrueCount: the statement serves every rerun of call.
                _statement.release();
            }
        });
    }

    /**
     * Same as updateCounts but writes only falsecount. Index 1 is the new value and index 2 is the
     * id.
     */
    @Override
    public final Completable updateFalseCounts(final int id, final int falseCount) {
        // For example, updateFalseCounts(3, 9) binds 9 then 3 and runs UPDATE themes SET
        // falsecount = 9 WHERE _id == 3. As with updateCounts, nothing runs before subscription.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public final Void call() {
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateFalseCountStatement.acquire();
                _stmt.bindLong(1, falseCount);
                _stmt.bindLong(2, id);
                // Runs the update inside a transaction
                db.beginTransaction();
                try {
                    // An id with no matching row changes nothing and still completes normally.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Same order as in updateCounts: end the transaction first, then hand the
                    // statement back.
                    db.endTransaction();
                    updateFalseCountStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Emits the falsecount of the row with this id. A missing row or a NULL value fails the Single
     * with EmptyResultSetException.
     */
    @Override
    public final Single<Integer> getFalseCount(int id) {
        // Same shape as getTrueCount but reads falsecount. The id is fixed at call time for every
        // subscription.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT falsecount from themes WHERE _id == ?", 1);
        _statement.bindLong(1, id);
        return androidx.room.RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public final Integer call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
                try {
                    final Integer _result;
                    // Only the first matching row is read, and its single column is at index 0.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    // A missing row and a NULL falsecount both raise EmptyResultSetException.
                    if (_result == null) {
                        throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same rows and mapping as getLiveThemes. Only the order differs, and it is applied again on
     * each change to themes.
     */
    @Override
    public final LiveData<List<Theme>> getLiveThemesByTrueCount() {
        // Rows come highest truecount first, and ties have no defined order.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY truecount DESC" , 0);
        // Watches only themes. Any change to that table reruns the sorted query, even a change
        // that leaves no truecount different.
        return db.getInvalidationTracker().createLiveData(new String[] {"themes"}, false, new Callable<List<Theme>>() {
            @Override
            public final List<Theme> call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfTruecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
                    final int _cursorIndexOfFalsecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
                    // The list keeps the cursor's order, so the highest truecount is at index 0.
                    // For example, rows with truecount 2, 9 and 5 arrive as 9, 5, 2.
                    final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Theme _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTheme;
                        _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                        final int _tmpTruecount;
                        _tmpTruecount = _cursor.getInt(_cursorIndexOfTruecount);
                        final int _tmpFalsecount;
                        _tmpFalsecount = _cursor.getInt(_cursorIndexOfFalsecount);
                        // Same argument order as in getLiveThemes. Id, theme, truecount,
                        // falsecount must stay in this sequence.
                        _item = new Theme(_tmpId,_tmpTheme,_tmpTruecount,_tmpFalsecount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same rows and mapping as getLiveThemes, ordered by falsecount so the row with the most false
     * answers comes first.
     */
    @Override
    public final LiveData<List<Theme>> getLiveThemesByFalseCount() {
        // Sorted by falsecount, highest first, not by theme. Ties have no defined order.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY falsecount DESC", 0);
        // Reruns whenever themes changes, including after updateFalseCounts commits, so a row can
        // move in the list after its count rises.
        return db.getInvalidationTracker().createLiveData(new String[] {"themes"}, false, new Callable<List<Theme>>() {
            @Override
            public final List<Theme> call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfTruecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
                    final int _cursorIndexOfFalsecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
                    // An empty table gives a zero capacity and an empty list, which observers
                    // receive in place of null.
                    final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Theme _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTheme;
                        _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                        final int _tmpTruecount;
                        _tmpTruecount = _cursor.getInt(_cursorIndexOfTruecount);
                        final int _tmpFalsecount;
                        _tmpFalsecount = _cursor.getInt(_cursorIndexOfFalsecount);
                        // The falsecount read here is what decided this row's place in the list.
                        _item = new Theme(_tmpId,_tmpTheme,_tmpTruecount,_tmpFalsecount);
                        _result.add(_item);
                    }
                    // The list is returned in descending falsecount order. For example, rows with
                    // falsecount 1, 6 and 3 arrive as 6, 3, 1.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        });
    }
}
