/*
 * Implements ThemeDao on Room for the themes table, holding one RoomDatabase, an insert adapter
 * and three shared statements, all built in the constructor. The two update methods each acquire
 * their shared statement, bind count then id, run it inside a transaction and release it in
 * finally. The two count getters bind the id once and re-run a one-column query on every
 * subscription. They fail with EmptyResultSetException when no value comes back. The three
 * LiveData getters turn every themes row into a RoomEntities.Theme and re-query when Room's
 * invalidation tracker reports a change to themes.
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
 * ThemeDao over the themes table with columns _id, theme, truecount and falsecount, each count
 * updated through its own shared statement.
 */
public final class GenThemeDao_Impl implements ThemeDao {
    /**
     * Every statement and query in this class is prepared against this one database. The anonymous
     * callables reach it through GenThemeDao_Impl.this, and it also supplies the transaction calls
     * in the two update methods.
     */
    final RoomDatabase database;
    /**
     * Writes one RoomEntities.Theme as a row. The SQL and the bind order are fixed by the two
     * overrides inside the constructor.
     */
    private final EntityInsertionAdapter<RoomEntities.Theme> __insertionAdapterOfTheme;
    /**
     * The table-wide delete has no placeholders, so nothing has to be bound before it runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * The falsecount update used by updateFalseCounts. Each use must be bracketed by acquire() and
     * release() so that the statement can be handed out again.
     */
    final SharedSQLiteStatement falseCountUpdateStatement;
    /**
     * The truecount update used by updateCounts, with the same acquire-then-release rule as
     * falseCountUpdateStatement.
     */
    final SharedSQLiteStatement trueCountUpdateStatement;

    /**
     * The constructor runs no SQL. It only ties each adapter and statement to database, so the
     * caller must pass the RoomDatabase that owns the themes table.
     */
    public GenThemeDao_Impl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfTheme = new EntityInsertionAdapter<RoomEntities.Theme>(database) {
            // INSERT OR REPLACE replaces the whole row when _id already exists.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
            }

            // Bind positions 1 to 4 must match the column list above.
            @Override
            public void bind(SupportSQLiteStatement statement, RoomEntities.Theme theme) {
                // Position 1 is _id. The int field widens to long for bindLong without any loss.
                statement.bindLong(1, theme.id);
                // A null theme takes the one-argument call rather than the String one.
                if (theme.theme == null) {
                    // With a null theme the row is still written, and its theme column holds NULL.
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
                // Having no WHERE clause, this removes every row of themes.
                return "DELETE FROM themes";
            }
        };
        this.trueCountUpdateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // _id is compared with ==, so an id that matches nothing updates zero rows and
                // raises no error.
                return "UPDATE themes SET truecount = ? WHERE _id == ?";
            }
        };
        this.falseCountUpdateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE themes SET falsecount = ? WHERE _id == ?";
            }
        };
    }

    /**
     * Only truecount is written, whatever the method name suggests; falsecount stays unchanged.
     * Placeholder 1 is count and placeholder 2 is id, so reversing the binds would store the id as
     * the count. No matching row is not an error.
     */
    @Override
    public Completable updateCounts(final int id, final int count) {
        // fromCallable defers the work, so nothing touches the database until the Completable is
        // subscribed. Each new subscription runs the update again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement comes from trueCountUpdateStatement and must be handed back
                // through release() in the finally below. Otherwise the shared statement stays
                // held.
                SupportSQLiteStatement statement = GenThemeDao_Impl.this.trueCountUpdateStatement.acquire();
                // Binding only fills the placeholders, so it can safely happen before the
                // transaction opens. For example, with id 7 and count 3, the row whose _id is 7
                // ends with truecount 3.
                statement.bindLong(1, count);
                statement.bindLong(2, id);
                GenThemeDao_Impl.this.database.beginTransaction();
                try {
                    // The row count that executeUpdateDelete returns is discarded. A caller
                    // therefore cannot tell an update of one row from an update of none.
                    statement.executeUpdateDelete();
                    GenThemeDao_Impl.this.database.setTransactionSuccessful();
                    // A Completable ignores the callable's value, so null serves as the Void
                    // result.
                    return null;
                } finally {
                    // This runs whether or not statement.executeUpdateDelete() throws, so the
                    // statement taken from trueCountUpdateStatement always goes back to it.
                    // setTransactionSuccessful() is reached only on success.
                    GenThemeDao_Impl.this.database.endTransaction();
                    GenThemeDao_Impl.this.trueCountUpdateStatement.release(statement);
                }
            }
        });
    }

    /**
     * The Single succeeds only with a non-null truecount. No matching row and a NULL column both
     * raise EmptyResultSetException.
     */
    @Override
    public Single<Integer> getTrueCount(final int id) {
        // The second argument is the number of placeholders and matches the single ? in the SQL.
        // The query object is created when getTrueCount is called, not when it is subscribed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT truecount from themes WHERE _id == ?", 1);
        // The id is fixed at this point, so each subscription re-runs the query for that same row
        // and reads its value at subscription time.
        query.bindLong(1, id);
        // RxRoom.createSingle runs call() once per subscription and emits either its value or its
        // error. It does not watch themes for later changes.
        return RxRoom.createSingle(new Callable<Integer>() {
            // The captured query is touched again only on garbage collection of this callable, not
            // after each call, so repeated subscriptions reuse it.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public Integer call() {
                Integer result;
                // Only the first row of this cursor is read. If several rows shared the id, the
                // rest would be ignored.
                Cursor cursor = DBUtil.query(GenThemeDao_Impl.this.database, query, false);
                try {
                    // moveToFirst returns false on an empty cursor, which here means that no row
                    // has that _id.
                    if (!cursor.moveToFirst()) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    } else if (!cursor.isNull(0)) {
                        // For example, a stored truecount of 5 yields Integer 5, while a stored
                        // NULL takes the else branch and leaves result null.
                        result = Integer.valueOf(cursor.getInt(0));
                    } else {
                        result = null;
                    }
                    // Both failure cases end in the same exception with the same message. A
                    // subscriber therefore cannot tell a missing row from a NULL column.
                    if (result != null) {
                        return result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                } finally {
                    // Closing in finally frees the cursor on every path, including the two throws
                    // above.
                    cursor.close();
                }
            }
        });
    }

    /**
     * Without ORDER BY, row order is not guaranteed and may change between emissions.
     */
    @Override
    public LiveData<List<RoomEntities.Theme>> getLiveThemes() {
        // The query has no placeholders, so it needs no binding. The same query object serves
        // every evaluation of the LiveData.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from themes ", 0);
        // The array names the tables to observe, so any write to themes through Room makes the
        // LiveData run call() again. The false argument means the read is not wrapped in a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<RoomEntities.Theme> call() {
                Cursor cursor = DBUtil.query(GenThemeDao_Impl.this.database, query, false);
                try {
                    // Indices come from column names, so the table's column order is irrelevant.
                    // The constructor call below must keep the order id, theme, truecount,
                    // falsecount.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    // An empty table gives an empty list rather than null.
                    ArrayList themes = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each row becomes a new Theme object, so a new emission never hands out
                        // the objects of an earlier one.
                        themes.add(new RoomEntities.Theme(cursor.getInt(idIndex), cursor.getString(themeIndex), cursor.getInt(trueCountIndex), cursor.getInt(falseCountIndex)));
                    }
                    // The list keeps the cursor's row order, which has no ORDER BY behind it here.
                    return themes;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * This mirrors updateCounts for falsecount: placeholder 1 is count and placeholder 2 is id. An
     * unmatched id completes quietly.
     */
    @Override
    public Completable updateFalseCounts(final int id, final int count) {
        // Nothing runs until subscription. With id 2 and count 9, the row whose _id is 2 ends with
        // falsecount 9, and its truecount is untouched.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = GenThemeDao_Impl.this.falseCountUpdateStatement.acquire();
                statement.bindLong(1, count);
                statement.bindLong(2, id);
                GenThemeDao_Impl.this.database.beginTransaction();
                try {
                    // As in updateCounts, the count of affected rows is dropped.
                    statement.executeUpdateDelete();
                    GenThemeDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    // The statement returns to falseCountUpdateStatement on every path, including
                    // a throw.
                    GenThemeDao_Impl.this.database.endTransaction();
                    GenThemeDao_Impl.this.falseCountUpdateStatement.release(statement);
                }
            }
        });
    }

    /**
     * Same contract as getTrueCount, applied to falsecount.
     */
    @Override
    public Single<Integer> getFalseCount(final int id) {
        // The query is built and bound once for each call of getFalseCount. Every subscription to
        // the returned Single reuses it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT falsecount from themes WHERE _id == ?", 1);
        query.bindLong(1, id);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(GenThemeDao_Impl.this.database, query, false);
                try {
                    // Starting result at null lets the single test below also catch a NULL column,
                    // which leaves result unassigned.
                    Integer result = null;
                    if (!cursor.moveToFirst()) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    } else if (!cursor.isNull(0)) {
                        // For a stored falsecount of 0, result is Integer 0, which is not null and
                        // is emitted normally.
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
     * Rows are ordered by truecount descending; ties have no guaranteed order.
     */
    @Override
    public LiveData<List<RoomEntities.Theme>> getLiveThemesByTrueCount() {
        // DESC puts the highest truecount first. Stored counts 4, 9 and 1 come out as 9, 4, 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY truecount DESC", 0);
        // Only themes is observed, so a write to it re-runs the whole sorted query rather than
        // re-sorting the earlier list.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<RoomEntities.Theme> call() {
                Cursor cursor = DBUtil.query(GenThemeDao_Impl.this.database, query, false);
                try {
                    // The column indices are looked up again on each evaluation, the same way as
                    // in getLiveThemes.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    ArrayList themes = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Every column of each row is read, not only truecount, so callers get
                        // complete Theme objects in sorted order.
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
     * Despite the name, whole rows are returned, ordered by falsecount descending.
     */
    @Override
    public LiveData<List<RoomEntities.Theme>> getLiveThemesByFalseCount() {
        // Sorting is by falsecount alone. For falsecount values 0, 3 and 3, the two rows with 3
        // come first, in either order, followed by the row with 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY falsecount DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<RoomEntities.Theme> call() {
                // Each evaluation opens a new cursor and closes it in finally before the list is
                // returned.
                Cursor cursor = DBUtil.query(GenThemeDao_Impl.this.database, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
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
