/*
 * Implements the theme DAO on Room. It keeps per-theme true and false counters in the themes
 * table, writes them through deferred Completables, reads single counters as Singles and streams
 * the whole table as LiveData lists. Writes take a shared statement, bind the new count and the
 * id, and run it in a transaction, so an update replaces the stored counter rather than adding to
 * it. Reads take a pooled RoomSQLiteQuery, which is bound once when the method is called and held
 * until its Callable is finalized. All three LiveData methods watch the themes table, so a
 * committed count update makes each observed one re-query and emit a fresh list.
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
 * Room-backed implementation of ThemeDao over the themes table. Every read and write goes through
 * the database handed to the constructor.
 */
public final class DoborThemeDao_Impl implements ThemeDao {
    /**
     * Shared by every Callable below: transactions, queries and the invalidation tracker behind
     * the LiveData methods all come from this one instance.
     */
    final RoomDatabase database;
    /**
     * Writes whole Theme rows. Because the adapter is created without a type argument, bind
     * receives an Object and casts it to Theme.
     */
    private final EntityInsertionAdapter<Theme> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * A shared statement is compiled once and reused. Every acquire must be paired with a release
     * so the statement can be handed out again.
     */
    final SharedSQLiteStatement updateTruecountStatement;
    /**
     * Works like updateTruecountStatement, but with falsecount in the SET clause, and within this
     * class only updateFalseCounts acquires it.
     */
    final SharedSQLiteStatement updateFalsecountStatement;

    /**
     * No SQL runs here. Each statement's query text is used only once that statement is acquired
     * or executed later.
     */
    public DoborThemeDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // OR REPLACE makes a row whose _id already exists be overwritten in all four
                // columns, instead of failing on the key.
                return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                // Placeholder indices are 1-based and follow the column list in the query above,
                // so both must change together.
                Theme theme = (Theme) value;
                statement.bindLong(1, theme.id);
                // A null name is stored as SQL NULL, because bindString does not accept null.
                if (theme.theme == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, theme.theme);
                }
                // Both counters are bound as longs straight from the Theme, with no range or sign
                // check here.
                statement.bindLong(3, theme.trueCount);
                statement.bindLong(4, theme.falseCount);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM themes";
            }
        };
        this.updateTruecountStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Placeholder 1 is the new total and 2 is the _id. SET replaces the stored value,
                // so updateCounts(4, 6) leaves truecount at 6 whatever it held before.
                return "UPDATE themes SET truecount = ? WHERE _id == ?";
            }
        };
        this.updateFalsecountStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Same shape as the truecount statement: placeholder 1 is the new falsecount and 2
                // is the _id.
                return "UPDATE themes SET falsecount = ? WHERE _id == ?";
            }
        };
    }

    /**
     * Writes trueCount as the absolute truecount of the theme with this id. It does not increment,
     * so callers must pass the already updated total.
     */
    @Override
    public final Completable updateCounts(final int id, final int trueCount) {
        // Nothing runs until subscription. Each subscription repeats the update with the same id
        // and count.
        return Completable.fromCallable(new Callable() {
            private Void compute() {
                final SupportSQLiteStatement statement = DoborThemeDao_Impl.this.updateTruecountStatement.acquire();
                // Binding happens inside the Callable from the captured arguments, so each run
                // binds afresh onto the reused shared statement before executing.
                statement.bindLong(1, trueCount);
                statement.bindLong(2, id);
                // The update runs inside a transaction. If setTransactionSuccessful is not reached
                // before endTransaction, the change is rolled back.
                DoborThemeDao_Impl.this.database.beginTransaction();
                try {
                    // An id with no matching row updates zero rows and still completes normally.
                    statement.executeUpdateDelete();
                    DoborThemeDao_Impl.this.database.setTransactionSuccessful();
                    // Returning from inside try still runs finally, and because success was
                    // already marked, endTransaction commits the change.
                    return null;
                } finally {
                    // The transaction always ends before the statement is released, whether the
                    // update succeeded or threw.
                    DoborThemeDao_Impl.this.database.endTransaction();
                    DoborThemeDao_Impl.this.updateTruecountStatement.release(statement);
                }
            }

            @Override
            public final Object call() {
                return compute();
            }
        });
    }

    /**
     * For a row with _id 2 and truecount 5, getTrueCount(2) emits 5, while getTrueCount(99) with
     * no such row fails instead of emitting.
     */
    @Override
    public final Single<Integer> getTrueCount(final int id) {
        // The query is taken from the pool and bound here, not per subscription, so every
        // subscriber reads the same id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT truecount from themes WHERE _id == ?", 1);
        statement.bindLong(1, id);
        return RxRoom.createSingle(new Callable() {
            private Integer query() {
                // Runs the bound query on the constructor's database. Only column 0, truecount, of
                // the first row is read below, so any further matching rows are ignored.
                Cursor cursor = DBUtil.query(DoborThemeDao_Impl.this.database, statement, false);
                Integer result;
                try {
                    // A missing row and a NULL truecount both end up as null here.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getInt(0);
                    } else {
                        result = null;
                    }
                    if (result != null) {
                        return result;
                    }
                    // A Single cannot emit null, so a missing row or NULL value is reported as an
                    // EmptyResultSetException error.
                    throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                } finally {
                    // Closing in finally frees the cursor whether a value was returned or the
                    // exception was thrown.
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

    /**
     * Streams every theme row in whatever order the unsorted SELECT returns them. Without ORDER
     * BY, that order is not fixed.
     */
    @Override
    public final LiveData<List<Theme>> getLiveThemes() {
        // The argument count is 0 because the query has no placeholders, so nothing is bound
        // before the callable runs.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from themes ", 0);
        // The LiveData watches the themes table and reruns this callable whenever Room marks the
        // table changed. The false argument means the read is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = DBUtil.query(DoborThemeDao_Impl.this.database, statement, false);
                List<Theme> list;
                try {
                    // Columns are looked up by name, so the order SELECT * returns them in does
                    // not matter. A missing column throws instead of reading the wrong data.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // never null.
                    list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0 and the loop stops after the last row. An empty cursor skips the loop
                    // entirely.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.getString(nameColumn);
                        int trueCount = cursor.getInt(trueCountColumn);
                        int falseCount = cursor.getInt(falseCountColumn);
                        // Each row becomes a new Theme in constructor order id, name, truecount,
                        // falsecount. Swapping the two count arguments here would silently
                        // exchange the counters.
                        list.add(new Theme(id, name, trueCount, falseCount));
                    }
                } finally {
                    cursor.close();
                }
                // A new list is built on each rerun, so every emission is a separate object rather
                // than a mutated earlier one.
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
        // Same steps as updateCounts but writes falsecount. It also runs only on subscription,
        // inside its own transaction.
        return Completable.fromCallable(new Callable() {
            private Void compute() {
                final SupportSQLiteStatement statement = DoborThemeDao_Impl.this.updateFalsecountStatement.acquire();
                // Example: updateFalseCounts(4, 2) binds 2 and then 4, setting falsecount to 2 on
                // the row with _id 4 and leaving its truecount alone.
                statement.bindLong(1, falseCount);
                statement.bindLong(2, id);
                DoborThemeDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    DoborThemeDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    DoborThemeDao_Impl.this.database.endTransaction();
                    DoborThemeDao_Impl.this.updateFalsecountStatement.release(statement);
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
        // The id is bound once here. An absent row or NULL falsecount fails the Single with
        // EmptyResultSetException.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT falsecount from themes WHERE _id == ?", 1);
        statement.bindLong(1, id);
        return RxRoom.createSingle(new Callable() {
            private Integer query() {
                Cursor cursor = DBUtil.query(DoborThemeDao_Impl.this.database, statement, false);
                Integer result;
                try {
                    // This is the same read as getTrueCount: only the first row's column 0 is
                    // used, and a SQL NULL counts as no result.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getInt(0);
                    } else {
                        result = null;
                    }
                    if (result != null) {
                        return result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                } finally {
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
        // Same row mapping as getLiveThemes, but rows come highest truecount first. Ties have no
        // fixed order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY truecount DESC", 0);
        // Watches the same themes table as getLiveThemes, so one committed update reruns every
        // observed list query.
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = DBUtil.query(DoborThemeDao_Impl.this.database, statement, false);
                List<Theme> list;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    // Rows are appended in cursor order, so the sort survives. For example,
                    // truecounts 3, 9 and 5 arrive and stay as 9, 5, 3.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.getString(nameColumn);
                        int trueCount = cursor.getInt(trueCountColumn);
                        int falseCount = cursor.getInt(falseCountColumn);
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
        // Rows come highest falsecount first, and ties have no fixed order. The list is rebuilt on
        // every change to themes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY falsecount DESC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = DBUtil.query(DoborThemeDao_Impl.this.database, statement, false);
                List<Theme> list;
                try {
                    // Only the ORDER BY differs between the three live queries. The column lookups
                    // and Theme building are identical, so a column change must be made in all
                    // three.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
                    int trueCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "truecount");
                    int falseCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "falsecount");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.getString(nameColumn);
                        int trueCount = cursor.getInt(trueCountColumn);
                        int falseCount = cursor.getInt(falseCountColumn);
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
}
