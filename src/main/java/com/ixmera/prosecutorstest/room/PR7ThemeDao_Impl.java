/*
 * Reads and writes the themes table, where each row holds a name and two counters. updateCounts
 * and updateFalseCounts return deferred Completables that borrow a shared UPDATE statement, bind
 * the new value and the id, and run it in a transaction. The Single readers bind the id at call
 * time and read one column on subscribe. The LiveData readers map whole rows to Theme and are
 * rerun by the invalidation tracker. Queries acquired by the read methods are returned to Room's
 * pool only from finalize.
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

import com.ixmera.prosecutorstest.room.RoomEntities.Theme;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the single `themes` table. Every statement and query below targets only that
 * table, so the LiveData methods register only "themes" for invalidation.
 */
public final class PR7ThemeDao_Impl implements ThemeDao {
    /**
     * Package-private; every callable below reads it when it runs, both for transactions and for
     * DBUtil.query.
     */
    final RoomDatabase database;

    private final EntityInsertionAdapter<Theme> insertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Reused by every updateCounts run rather than built per call.
     */
    final SharedSQLiteStatement updateTrueCountStatement;

    /**
     * Same shape as updateTrueCountStatement, used only by updateFalseCounts.
     */
    final SharedSQLiteStatement updateFalseCountStatement;

    /**
     * Builds statement objects only; no SQL executes until a returned Completable, Single or
     * LiveData does its work.
     */
    public PR7ThemeDao_Impl(final RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means a Theme whose _id already exists overwrites the whole stored row
        // instead of failing on the key conflict.
        insertionAdapter = new EntityInsertionAdapter<Theme>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Theme value) {
                // Bind indices are 1-based and follow the column list order: _id, theme,
                // truecount, falsecount.
                statement.bindLong(1, value.id);
                // A null theme is bound as SQL NULL through bindNull rather than passed to
                // bindString.
                if (value.theme == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.theme);
                }
                // Both counts are bound with no null check, so an inserted Theme always stores a
                // value in each counter column.
                statement.bindLong(3, value.trueCount);
                statement.bindLong(4, value.falseCount);
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every theme row is removed; there is nothing to bind.
                final String query = "DELETE FROM themes";
                return query;
            }
        };
        // Shared statements are compiled once and reused. Each acquire must be paired with a
        // release, which the update methods do in their finally blocks.
        updateTrueCountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 takes the new truecount and placeholder 2 the _id; updateCounts
                // binds them in that order.
                final String query = "UPDATE themes SET truecount = ? WHERE _id == ?";
                return query;
            }
        };
        updateFalseCountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "UPDATE themes SET falsecount = ? WHERE _id == ?";
                return query;
            }
        };
    }

    /**
     * Replaces truecount with the given count; it does not add to it. Nothing runs until the
     * Completable is subscribed, and each subscription runs the update again.
     */
    @Override
    public Completable updateCounts(final int id, final int count) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Each run acquires the statement afresh, so a second subscription binds the same
                // count and id again and rewrites the same value.
                final SupportSQLiteStatement statement = updateTrueCountStatement.acquire();
                // For example, updateCounts(7, 5) runs UPDATE themes SET truecount = 5 WHERE _id
                // == 7.
                statement.bindLong(1, count);
                statement.bindLong(2, id);
                // An id with no matching row updates zero rows and still completes without error.
                database.beginTransaction();
                try {
                    // The affected-row count returned by executeUpdateDelete is ignored, so
                    // callers get no signal whether 0 or 1 rows changed.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    // endTransaction runs before release, even when the update throws. If
                    // setTransactionSuccessful was not reached, the write is rolled back.
                    database.endTransaction();
                    updateTrueCountStatement.release(statement);
                }
            }
        });
    }

    /**
     * The query is acquired and bound when this method is called, not on subscribe. Every
     * subscription to the returned Single therefore reads the same id.
     */
    @Override
    public Single<Integer> getTrueCount(final int id) {
        // Acquired from Room's shared query pool with one argument slot, matching the single
        // placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT truecount from themes WHERE _id == ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Each subscription opens a new cursor over the shared, already-bound query; the
                // finally closes it whether a value or an error results.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final Integer _result;
                    // A missing row and a NULL truecount both become null here. Either fails the
                    // Single with EmptyResultSetException rather than emitting 0. Only the first
                    // row is read.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        // Only column 0 exists, the selected truecount. A stored 0 is a value, not
                        // NULL, so it is emitted as 0.
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // RxRoom.createSingle delivers this exception as the Single's error; the
                        // message ends with the SQL text from getSql.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();

                }
            }

            // The pooled query is released only when this callable is garbage collected, because
            // the Single may be subscribed more than once.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Recomputes the list whenever the themes table is invalidated. The false flag means the query
     * is not wrapped in a transaction. Row order is whatever SQLite returns.
     */
    @Override
    public LiveData<List<Theme>> getLiveThemes() {
        // Zero argument slots: the SQL has no placeholders, and this one query serves every
        // recomputation.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from themes ", 0);
        // The callable reruns after each invalidation of themes, so a write from updateCounts or
        // updateFalseCounts gives active observers a fresh list.
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<Theme>>() {
            @Override
            public List<Theme> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Column positions are looked up by name on every run. A missing column throws
                    // instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfTrueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
                    final int _cursorIndexOfFalseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
                    // An empty table yields an empty list, never null; getCount only presizes it.
                    final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Theme _item;
                        final int _tmpId;
                        // The four values are read at the positions found by name above, so the
                        // table's column order does not matter.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTheme;
                        // A NULL theme column arrives here as a null string.
                        _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                        final int _tmpTrueCount;
                        _tmpTrueCount = _cursor.getInt(_cursorIndexOfTrueCount);
                        final int _tmpFalseCount;
                        _tmpFalseCount = _cursor.getInt(_cursorIndexOfFalseCount);
                        // Arguments are passed as _id, theme, truecount, falsecount, which must
                        // match the Theme constructor's parameter order.
                        _item = new Theme(_tmpId, _tmpTheme, _tmpTrueCount, _tmpFalseCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The LiveData may run call once per invalidation, always with this one query, so
                // the release waits until the callable is collected.
                _statement.release();
            }
        });
    }

    /**
     * Same pattern as updateCounts, but this one writes falsecount.
     */
    @Override
    public Completable updateFalseCounts(final int id, final int count) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement statement = updateFalseCountStatement.acquire();
                // Same binding order as updateCounts: count at the SET placeholder, id at the
                // WHERE placeholder.
                statement.bindLong(1, count);
                statement.bindLong(2, id);
                database.beginTransaction();
                try {
                    // Only falsecount changes; truecount of the same row is left as it was.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    // Ends before the release, as in updateCounts, so a thrown update still rolls
                    // back and the statement still goes back.
                    database.endTransaction();
                    updateFalseCountStatement.release(statement);
                }
            }
        });
    }

    /**
     * Same rules as getTrueCount: a missing row or NULL falsecount fails the Single with
     * EmptyResultSetException.
     */
    @Override
    public Single<Integer> getFalseCount(final int id) {
        // Acquired and bound right away, as in getTrueCount, with id at position 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT falsecount from themes WHERE _id == ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final Integer _result;
                    // A row whose falsecount is 0 emits 0; only a missing row or a NULL value
                    // leads to the error below.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Full rows ordered by truecount, highest first. Rows with equal counts come in no guaranteed
     * order.
     */
    @Override
    public LiveData<List<Theme>> getLiveThemesByTrueCount() {
        // DESC puts the largest truecount first: counts 2, 9 and 5 come out as 9, 5, 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY truecount DESC", 0);
        // Registered only on themes, so changes to other tables do not rerun this query.
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<Theme>>() {
            @Override
            public List<Theme> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfTrueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
                    final int _cursorIndexOfFalseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
                    // The list follows the cursor order, which already carries the ORDER BY from
                    // the SQL.
                    final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Theme _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTheme;
                        _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                        final int _tmpTrueCount;
                        _tmpTrueCount = _cursor.getInt(_cursorIndexOfTrueCount);
                        final int _tmpFalseCount;
                        _tmpFalseCount = _cursor.getInt(_cursorIndexOfFalseCount);
                        // Same mapping as getLiveThemes; only the row order differs.
                        _item = new Theme(_tmpId, _tmpTheme, _tmpTrueCount, _tmpFalseCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Full rows ordered by falsecount, highest first. Rows with equal counts come in no guaranteed
     * order.
     */
    @Override
    public LiveData<List<Theme>> getLiveThemesByFalseCount() {
        // Same shape as getLiveThemesByTrueCount with falsecount as the sort key; falsecounts 0, 4
        // and 4 give 4, 4, 0, with the two 4s in either order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY falsecount DESC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<Theme>>() {
            @Override
            public List<Theme> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfTrueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
                    final int _cursorIndexOfFalseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
                    // Filled row by row in sort order, so the first element has the highest
                    // falsecount.
                    final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Theme _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTheme;
                        _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                        final int _tmpTrueCount;
                        _tmpTrueCount = _cursor.getInt(_cursorIndexOfTrueCount);
                        final int _tmpFalseCount;
                        _tmpFalseCount = _cursor.getInt(_cursorIndexOfFalseCount);
                        _item = new Theme(_tmpId, _tmpTheme, _tmpTrueCount, _tmpFalseCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released once, on finalization, however many times the LiveData rebuilt the
                // list.
                _statement.release();
            }
        });
    }
}
