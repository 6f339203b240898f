/*
 * Keeps a themes table of an id, a name and two counters, each row mapped to a Theme, through
 * Room. Counter writes reuse one compiled statement each. They run in their own transaction only
 * when the returned Completable is subscribed, following the order acquire, bind, begin, execute,
 * mark successful, end, release. Single-counter reads bind the id when the method is called and
 * emit the value as a Single, or fail when there is none. List reads return LiveData that Room
 * re-queries whenever the themes table changes, in table order or sorted by one counter.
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
 * Room-backed implementation of ThemeDao over the themes table. All work goes through the database
 * passed to the constructor.
 */
public final class FourthThemeDao_Impl implements ThemeDao {
    /**
     * Package-private so the anonymous callables below can reach it as
     * FourthThemeDao_Impl.this.database. Every statement, query and transaction in this class goes
     * through this one instance.
     */
    final RoomDatabase database;
    /**
     * Turns a Theme into one INSERT OR REPLACE row, using the SQL and bind order set in the
     * constructor.
     */
    private final EntityInsertionAdapter<Theme> insertionAdapter;
    /**
     * Holds a DELETE with no WHERE clause, so running it empties the table rather than removing a
     * single theme.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Shared statements are compiled once and reused. An acquire must always be followed by a
     * release so the statement can serve the next caller.
     */
    final SharedSQLiteStatement updateTruecountStatement;
    /**
     * Counterpart of updateTruecountStatement for the falsecount column, with the same acquire and
     * release rule.
     */
    final SharedSQLiteStatement updateFalsecountStatement;

    /**
     * Only builds the helper objects. Each createQuery is called when its statement is first used,
     * so no SQL runs during construction.
     */
    public FourthThemeDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // With OR REPLACE, inserting a Theme whose _id already exists replaces that whole
                // row rather than raising a constraint error.
                return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                // Bind positions are 1-based and must match the column order in the INSERT above.
                Theme theme = (Theme) value;
                // Worked example: Theme(3, "Law", 5, 2) binds 3 at position 1, "Law" at 2, 5 at 3
                // and 2 at 4.
                statement.bindLong(1, theme.id);
                // bindString does not take null, so a missing name is written as SQL NULL instead.
                if (theme.theme == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, theme.theme);
                }
                // The two counters are bound with bindLong into the third and fourth placeholders,
                // truecount before falsecount.
                statement.bindLong(3, theme.trueCount);
                statement.bindLong(4, theme.falseCount);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // With no WHERE clause every theme row is removed. Callers that want to keep rows
                // must not use this statement.
                return "DELETE FROM themes";
            }
        };
        this.updateTruecountStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Placeholder 1 is the new count and placeholder 2 is the id. For example,
                // updateCounts(7, 4) sets truecount to 4 on the row whose _id is 7.
                return "UPDATE themes SET truecount = ? WHERE _id == ?";
            }
        };
        this.updateFalsecountStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Same shape as the truecount update: the new falsecount goes first and the row id
                // second.
                return "UPDATE themes SET falsecount = ? WHERE _id == ?";
            }
        };
    }

    @Override
    public final Completable updateCounts(final int id, final int trueCount) {
        // The update is deferred until subscription. Subscribing twice runs it twice with the same
        // values.
        return Completable.fromCallable(new Callable() {
            private Void compute() {
                final SupportSQLiteStatement statement = FourthThemeDao_Impl.this.updateTruecountStatement.acquire();
                // The bind order is the reverse of the parameter order (id, trueCount), because
                // the SQL puts the new value before the WHERE id.
                statement.bindLong(1, trueCount);
                statement.bindLong(2, id);
                // Begin, mark successful, then end. Skipping setTransactionSuccessful makes
                // endTransaction roll the update back.
                FourthThemeDao_Impl.this.database.beginTransaction();
                try {
                    // If no row has this id, zero rows change and the Completable still finishes
                    // without error.
                    statement.executeUpdateDelete();
                    // This is reached only if executeUpdateDelete returned normally, so a thrown
                    // SQL error leaves the transaction unmarked and the finally block rolls it
                    // back.
                    FourthThemeDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    // Ending the transaction comes first, then the statement goes back for reuse.
                    // Both happen even when the update throws.
                    FourthThemeDao_Impl.this.database.endTransaction();
                    FourthThemeDao_Impl.this.updateTruecountStatement.release(statement);
                }
            }

            // Completable.fromCallable invokes this on subscription and ignores the null it
            // returns. Any exception thrown here reaches the subscriber as onError.
            @Override
            public final Object call() {
                return compute();
            }
        });
    }

    @Override
    public final Single<Integer> getTrueCount(final int id) {
        // The query is acquired and bound when this method is called, so every subscriber of the
        // returned Single reads this one id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT truecount from themes WHERE _id == ?", 1);
        // Binding here rather than inside the callable keeps the id fixed for the life of this
        // pooled query.
        statement.bindLong(1, id);
        return RxRoom.createSingle(new Callable() {
            private Integer query() {
                // Each subscription runs the query again, so a Single subscribed after an update
                // sees the new value.
                Cursor cursor = DBUtil.query(FourthThemeDao_Impl.this.database, statement, false);
                Integer result;
                try {
                    // No row and a NULL truecount are treated alike, as null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        // Only the first row is read. For example, if truecount is 12 for this id,
                        // the Single emits 12.
                        result = cursor.getInt(0);
                    } else {
                        result = null;
                    }
                    if (result != null) {
                        return result;
                    }
                    // Singles cannot carry null, so an absent value becomes an
                    // EmptyResultSetException delivered as the error.
                    throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                } finally {
                    // The cursor is closed in finally, so it is released both when a value is
                    // returned and when EmptyResultSetException is thrown.
                    cursor.close();
                }
            }

            @Override
            public final Object call() {
                return query();
            }

            // Returns the pooled query once the callable is garbage collected
            @Override
            protected final void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public final LiveData<List<Theme>> getLiveThemes() {
        // The query has no parameters, so it is acquired with zero arguments and nothing is bound.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from themes ", 0);
        // Room reruns this callable each time the themes table is invalidated. The false argument
        // means the read does not run in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                // Runs against the shared database every time Room recomputes the LiveData, so
                // each emission reads the table afresh.
                Cursor cursor = DBUtil.query(FourthThemeDao_Impl.this.database, statement, false);
                List<Theme> list;
                try {
                    // Indices are found by column name, so SELECT * column order is irrelevant. An
                    // absent column throws rather than mapping wrong data.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    // The capacity comes from the row count. No rows gives an empty list, never
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext both advances and ends
                    // the loop once the rows run out.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        // getString returns null for a NULL theme column, which matches how the
                        // insertion adapter writes a missing name.
                        String name = cursor.getString(nameColumn);
                        int trueCount = cursor.getInt(trueCountColumn);
                        int falseCount = cursor.getInt(falseCountColumn);
                        // The constructor arguments follow the order id, name, trueCount,
                        // falseCount. Swapping the two counters here would silently exchange them
                        // in every Theme.
                        list.add(new Theme(id, name, trueCount, falseCount));
                    }
                } finally {
                    cursor.close();
                }
                // The list is returned after the cursor is closed. Room posts it to the LiveData's
                // active observers.
                return list;
            }

            @Override
            public final Object call() {
                return readThemes();
            }

            // Returns the pooled query once the callable is garbage collected
            @Override
            protected final void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public final Completable updateFalseCounts(final int id, final int falseCount) {
        // Mirrors updateCounts for falsecount. It is deferred to subscription and runs in its own
        // transaction.
        return Completable.fromCallable(new Callable() {
            private Void compute() {
                final SupportSQLiteStatement statement = FourthThemeDao_Impl.this.updateFalsecountStatement.acquire();
                // The new falsecount goes into placeholder 1 and the id into placeholder 2,
                // matching the UPDATE text.
                statement.bindLong(1, falseCount);
                statement.bindLong(2, id);
                FourthThemeDao_Impl.this.database.beginTransaction();
                try {
                    // An id that matches no row changes nothing and still completes normally.
                    statement.executeUpdateDelete();
                    FourthThemeDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    // The transaction ends before the statement is released, in the same order as
                    // in updateCounts.
                    FourthThemeDao_Impl.this.database.endTransaction();
                    FourthThemeDao_Impl.this.updateFalsecountStatement.release(statement);
                }
            }

            @Override
            public final Object call() {
                return compute();
            }
        });
    }

    @Override
    public final Single<Integer> getFalseCount(final int id) {
        // The id is bound once here. A missing row or NULL falsecount makes the Single fail with
        // EmptyResultSetException.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT falsecount from themes WHERE _id == ?", 1);
        // The same pooled query is shared by every subscriber of the returned Single, with this id
        // bound once.
        statement.bindLong(1, id);
        return RxRoom.createSingle(new Callable() {
            private Integer query() {
                Cursor cursor = DBUtil.query(FourthThemeDao_Impl.this.database, statement, false);
                Integer result;
                try {
                    // For example, a row with falsecount 0 emits 0, because only a missing row or
                    // a NULL value fails the Single.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getInt(0);
                    } else {
                        result = null;
                    }
                    if (result != null) {
                        return result;
                    }
                    // The message carries the query's SQL text, so the error shows which lookup
                    // came back empty.
                    throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                } finally {
                    // Closing in finally frees the cursor on both the success path and the error
                    // path.
                    cursor.close();
                }
            }

            @Override
            public final Object call() {
                return query();
            }

            // Returns the pooled query once the callable is garbage collected
            @Override
            protected final void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public final LiveData<List<Theme>> getLiveThemesByTrueCount() {
        // Same mapping as getLiveThemes, with the largest truecount first. Equal counts come back
        // in no fixed order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY truecount DESC", 0);
        // Observes the themes table only. Any insert, update or delete there makes Room rerun this
        // sorted query.
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = DBUtil.query(FourthThemeDao_Impl.this.database, statement, false);
                List<Theme> list;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    // The list is sized from the cursor's row count. An empty table yields an
                    // empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.getString(nameColumn);
                        int trueCount = cursor.getInt(trueCountColumn);
                        int falseCount = cursor.getInt(falseCountColumn);
                        // The rows keep the cursor's truecount-descending order because they are
                        // appended in sequence.
                        list.add(new Theme(id, name, trueCount, falseCount));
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

            // Returns the pooled query once the callable is garbage collected
            @Override
            protected final void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public final LiveData<List<Theme>> getLiveThemesByFalseCount() {
        // Largest falsecount comes first, and equal counts have no fixed order. The list refreshes
        // on any change to themes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY falsecount DESC", 0);
        // Uses the same invalidation setup as the other LiveData reads, watching only the themes
        // table and reading outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = DBUtil.query(FourthThemeDao_Impl.this.database, statement, false);
                List<Theme> list;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    // Reading the columns by name lets the same mapping serve SELECT * whatever
                    // the ORDER BY clause.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.getString(nameColumn);
                        int trueCount = cursor.getInt(trueCountColumn);
                        int falseCount = cursor.getInt(falseCountColumn);
                        // Appending in cursor order keeps the largest falsecount at index 0.
                        list.add(new Theme(id, name, trueCount, falseCount));
                    }
                } finally {
                    cursor.close();
                }
                // A new list is built on every recompute, so observers never share a list that was
                // filled earlier.
                return list;
            }

            @Override
            public final Object call() {
                return readThemes();
            }

            // Returns the pooled query once the callable is garbage collected
            @Override
            protected final void finalize() {
                statement.release();
            }
        });
    }
}
