/*
 * Reads and writes rows of a themes table that holds a true count and a false count per theme.
 * Writes go through compiled UPDATE statements that are kept and reused. Each write is wrapped in
 * an Rx Completable that does nothing until it is subscribed, and each run happens in its own
 * transaction. Single-value reads bind the id at call time and error instead of emitting when
 * there is no value. List reads return LiveData that re-queries the table on each change, either
 * unsorted or sorted by one count in descending order. All of them share the RoomDatabase passed
 * to the constructor, and its invalidation tracker is what makes committed writes reach the
 * LiveData reads.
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
 * Room DAO over the single `themes` table. All statements and queries use only that table, so the
 * LiveData methods watch only "themes" for invalidation.
 */
public final class RegionalThemeDao_Impl implements ThemeDao {
    /**
     * Shared by every statement holder and callable below; all cursors and transactions in this
     * class are opened through it.
     */
    final RoomDatabase database;

    private final EntityInsertionAdapter<Theme> insertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Used only by updateCounts, while updateFalseCountStatement plays the same role for
     * updateFalseCounts; both live as long as this DAO.
     */
    final SharedSQLiteStatement updateTrueCountStatement;

    final SharedSQLiteStatement updateFalseCountStatement;

    /**
     * Builds the statement holders but runs no SQL; each createQuery string is used only when its
     * statement is first acquired.
     */
    public RegionalThemeDao_Impl(final RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE makes a Theme with an existing _id overwrite that entire row rather
        // than fail on the key conflict.
        insertionAdapter = new EntityInsertionAdapter<Theme>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Theme value) {
                // Bind positions are 1-based and match the column list: _id, theme, truecount,
                // falsecount.
                statement.bindLong(1, value.id);
                // A null theme goes through bindNull and is stored as SQL NULL.
                if (value.theme == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.theme);
                }
                statement.bindLong(3, value.trueCount);
                statement.bindLong(4, value.falseCount);
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM themes";
                return query;
            }
        };
        // Compiled once and reused across calls. Every acquire needs a matching release, done in
        // the finally blocks of the update methods.
        updateTrueCountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The first placeholder is the new value and the second the row id, which is why
                // updateCounts binds count at 1 and id at 2; swapping them would write the id into
                // truecount of whichever row has _id equal to the count.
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
     * Sets truecount to the given count; it does not increment it. The work runs only on
     * subscription, and once per subscription.
     */
    @Override
    public Completable updateCounts(final int id, final int count) {
        // Example: updateCounts(3, 7) leaves the row with _id 3 holding truecount 7 whatever it
        // held before, but only once something subscribes; calling the method alone changes
        // nothing. The callable runs on whatever thread the subscriber chooses.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Both placeholders are rebound on every run, so no value from an earlier use of
                // the shared statement can carry over.
                final SupportSQLiteStatement statement = updateTrueCountStatement.acquire();
                statement.bindLong(1, count);
                statement.bindLong(2, id);
                // If no row has this id, zero rows change and the Completable still completes
                // normally.
                database.beginTransaction();
                try {
                    // The changed-row count this returns is discarded.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    // Completable.fromCallable ignores this return value; an exception thrown
                    // above instead reaches subscribers through onError.
                    return null;
                } finally {
                    // The transaction is ended before the statement is released, also on failure.
                    // Without setTransactionSuccessful, the update is rolled back.
                    database.endTransaction();
                    updateTrueCountStatement.release(statement);
                }
            }
        });
    }

    /**
     * The id is bound here at call time, so all subscriptions to this Single query the same row.
     */
    @Override
    public Single<Integer> getTrueCount(final int id) {
        // The SQL has one placeholder, so the pooled query is acquired with an argument count of
        // 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT truecount from themes WHERE _id == ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // RxRoom.createSingle runs the callable once per subscription, and a thrown
        // EmptyResultSetException becomes the Single's error instead of a value.
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Each subscription opens its own cursor, so a later subscription sees the count
                // as it stands then, not as it was at the first.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final Integer _result;
                    // No row and a NULL truecount both lead to null. That errors the Single with
                    // EmptyResultSetException instead of emitting 0. Only the first row counts.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        // Example: a row with _id 3 and truecount 7 makes getTrueCount(3) emit 7,
                        // while getTrueCount(4) with no such row fails.
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor both when a value is returned and when
                    // the empty-result exception is thrown.
                    _cursor.close();

                }
            }

            // The pooled query goes back only when this callable is collected, since the Single
            // can be subscribed repeatedly.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Re-runs whenever the themes table is invalidated. The false flag means no surrounding
     * transaction. No ORDER BY is given, so row order is whatever SQLite returns.
     */
    @Override
    public LiveData<List<Theme>> getLiveThemes() {
        // There are no placeholders, so the argument count is 0; the same query object is re-run
        // on every invalidation for as long as the LiveData exists.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from themes ", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<Theme>>() {
            @Override
            public List<Theme> call() throws Exception {
                // A fresh cursor on each run means each emission reflects the table at the moment
                // of that run.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Columns are resolved by name on each run, and a missing one throws rather
                    // than mapping data to the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfTrueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
                    final int _cursorIndexOfFalseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
                    // With no rows the result is an empty list, not null; getCount only sets the
                    // initial capacity.
                    final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once, the first included, and an empty table skips the loop.
                    while (_cursor.moveToNext()) {
                        final Theme _item;
                        final int _tmpId;
                        // _id is read as an int, matching the int the Theme constructor takes.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTheme;
                        // A NULL theme in the table becomes a null string here.
                        _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                        final int _tmpTrueCount;
                        _tmpTrueCount = _cursor.getInt(_cursorIndexOfTrueCount);
                        final int _tmpFalseCount;
                        _tmpFalseCount = _cursor.getInt(_cursorIndexOfFalseCount);
                        // Each run builds new Theme objects, so a list handed to observers shares
                        // no objects with earlier emissions.
                        _item = new Theme(_tmpId, _tmpTheme, _tmpTrueCount, _tmpFalseCount);
                        _result.add(_item);
                    }
                    // A new list is returned on every run; nothing here keeps a reference to it
                    // after the cursor closes.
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
     * Mirrors updateCounts but writes falsecount.
     */
    @Override
    public Completable updateFalseCounts(final int id, final int count) {
        // Example: updateFalseCounts(3, 2) sets falsecount of the row with _id 3 to 2 once
        // subscribed, leaving truecount untouched.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Placeholder 1 takes count and placeholder 2 takes id, in the same order as the
                // truecount statement.
                final SupportSQLiteStatement statement = updateFalseCountStatement.acquire();
                statement.bindLong(1, count);
                statement.bindLong(2, id);
                // The transaction opens after binding and ends in finally before the release, so a
                // failed update is rolled back and the statement is still returned.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    updateFalseCountStatement.release(statement);
                }
            }
        });
    }

    /**
     * Behaves like getTrueCount: an absent row or NULL falsecount errors the Single with
     * EmptyResultSetException.
     */
    @Override
    public Single<Integer> getFalseCount(final int id) {
        // As in getTrueCount, the id is fixed here when the method is called, not when the Single
        // is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT falsecount from themes WHERE _id == ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final Integer _result;
                    // Example: a row with _id 5 and falsecount 0 emits 0, because 0 is not NULL;
                    // only a missing row or a NULL value errors.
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
     * Whole rows sorted by truecount, largest first. Ties have no guaranteed order.
     */
    @Override
    public LiveData<List<Theme>> getLiveThemesByTrueCount() {
        // Example: rows with truecount 2, 9 and 5 arrive as 9, 5, 2, and the whole sorted list is
        // re-emitted after any change to themes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY truecount DESC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<Theme>>() {
            @Override
            public List<Theme> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Columns are looked up by name, so the order in which SELECT * returns them
                    // does not matter.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfTrueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
                    final int _cursorIndexOfFalseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
                    final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Theme _item;
                        final int _tmpId;
                        // Same row mapping as getLiveThemes; only the ORDER BY in the query
                        // differs.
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
                    // With an empty table this is an empty list, so observers never receive null
                    // from this callable.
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
     * Whole rows sorted by falsecount, largest first. Ties have no guaranteed order.
     */
    @Override
    public LiveData<List<Theme>> getLiveThemesByFalseCount() {
        // Example: falsecount values 1, 4, 4 and 0 arrive as the two rows with 4 in either order,
        // then 1, then 0.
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
                    final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
                    // Each row becomes one Theme in sorted order, so list position matches the
                    // falsecount ranking.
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
                    // The cursor is closed on every run, while the pooled query stays held until
                    // finalize below.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
