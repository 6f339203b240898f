/*
 * Sets up, in the constructor, one insertion adapter and three shared statements for the themes
 * table, and uses them from deferred RxJava and LiveData wrappers. The two update methods acquire
 * a shared statement, bind the value and then the id, run it in a transaction and release it. The
 * two count readers bind the id when called and raise EmptyResultSetException instead of yielding
 * null. The three list readers rebuild Theme objects from every row and run again whenever the
 * themes table is reported changed. The package-visible fields db, updateTrueCountStatement and
 * updateFalseCountStatement are read from inside those anonymous callables.
 */
package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the themes table. The SQL here matches NewTestThemeDao_Impl string for string, so a
 * schema change has to be made in both classes.
 */
@SuppressWarnings("unchecked")
public final class OblThemeDao_Impl implements ThemeDao {
  final androidx.room.RoomDatabase db;

  private final androidx.room.EntityInsertionAdapter<RoomEntities.Theme> themeInsertionAdapter;

  private final androidx.room.SharedSQLiteStatement deleteAllStatement;

  final androidx.room.SharedSQLiteStatement updateTrueCountStatement;

  final androidx.room.SharedSQLiteStatement updateFalseCountStatement;

  public OblThemeDao_Impl(final androidx.room.RoomDatabase db) {
    this.db = db;
    // The adapter is created with a raw type, so bind receives Object and must cast it. The
    // class-level unchecked suppression covers this.
    this.themeInsertionAdapter = new androidx.room.EntityInsertionAdapter(db) {
      @Override
      public final String createQuery() {
        // An insert with an _id already present overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
      }

      @Override
      public final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object value) {
        // A value that is not a RoomEntities.Theme fails here with ClassCastException before
        // anything is bound.
        final RoomEntities.Theme cortege = (RoomEntities.Theme) value;
        // Bind positions follow the column list: 1 is _id, 2 is theme, 3 is truecount, 4 is
        // falsecount.
        stmt.bindLong(1, cortege.id);
        // A null theme goes through the one-argument call, not the string one.
        if (cortege.theme == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, cortege.theme);
        }
        stmt.bindLong(3, cortege.trueCount);
        stmt.bindLong(4, cortege.falseCount);
      }
    };
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(db) {
      @Override
      public final String createQuery() {
        // With no WHERE clause, this statement removes every theme row.
        return "DELETE FROM themes";
      }
    };
    this.updateTrueCountStatement = new androidx.room.SharedSQLiteStatement(db) {
      @Override
      public final String createQuery() {
        // Placeholder 1 is the new value and placeholder 2 the _id. If no row matches, nothing
        // changes and no error is raised.
        return "UPDATE themes SET truecount = ? WHERE _id == ?";
      }
    };
    this.updateFalseCountStatement = new androidx.room.SharedSQLiteStatement(db) {
      @Override
      public final String createQuery() {
        // Binds in the same order as the truecount statement: the new value at 1 and the _id at 2.
        return "UPDATE themes SET falsecount = ? WHERE _id == ?";
      }
    };
  }

  /**
   * Here count becomes the new truecount as a total, not an increment. A stored 3 goes to 4 only
   * if the caller passes 4.
   */
  @Override
  public final Completable updateCounts(final int id, final int count) {
    // fromCallable defers all work. No statement is acquired and nothing is written until
    // subscription, and each new subscription writes the same count again.
    return Completable.fromCallable(new Callable() {
      @Override
      public final Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateTrueCountStatement.acquire();
        // The order must match the SQL. With count and id swapped, the row whose _id equals count
        // would be changed.
        _stmt.bindLong(1, count);
        _stmt.bindLong(2, id);
        // db.setTransactionSuccessful() follows _stmt.executeUpdateDelete() inside try, so a
        // throwing execute skips it. db.endTransaction() in finally always runs.
        db.beginTransaction();
        try {
          // An id that matches no row changes 0 rows. The count is ignored, so the Completable
          // still completes.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          // The statement is handed back through release() even when execution throws.
          db.endTransaction();
          updateTrueCountStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Throws rather than returning null when the row is missing or its truecount is NULL. The thrown
   * message includes the SQL text.
   */
  @Override
  public final Single<Integer> getTrueCount(final int id) {
    // Takes a query from Room's pool with one bind argument. It goes back to the pool only in
    // finalize below.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT truecount from themes WHERE _id == ?", 1);
    // The id is captured at call time, before the callable ever runs.
    _statement.bindLong(1, id);
    // createSingle runs the callable on subscription, so every subscriber reads the value current
    // at that moment, for the id bound above.
    return androidx.room.RxRoom.createSingle(new Callable() {
      @Override
      public final Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
        try {
          final Integer _result;
          // Only the first row is read. Any further rows that match the same _id are ignored.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Reads column 0, the only column selected. A stored 12 comes back boxed as 12.
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when the empty-result exception is thrown
          // just above.
          _cursor.close();
        }
      }

      @Override
      protected final void finalize() {
        // The bound query is released only when this callable is garbage-collected. Every
        // subscription reuses it, so it can't be released after one run.
        _statement.release();
      }
    });
  }

  @Override
  public final LiveData<List<RoomEntities.Theme>> getLiveThemes() {
    // No placeholders, so the query is acquired with zero bind arguments.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from themes ", 0);
    // themes is the only table read, and the only one named in this array.
    return db.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
      @Override
      public final List<RoomEntities.Theme> call() throws Exception {
        // While observed, this runs again after each invalidation of themes and builds a new list
        // every time. The false passed above means the read is not wrapped in a transaction.
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
        try {
          // Positions are resolved by column name once, before reading any rows, since SELECT *
          // fixes no order here.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfTruecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
          final int _cursorIndexOfFalsecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
          // With no rows the loop never runs, and an empty list is returned.
          final List<RoomEntities.Theme> _result = new ArrayList<RoomEntities.Theme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomEntities.Theme cortege;
            final int id;
            final String theme;
            final int trues;
            final int falses;
            id = _cursor.getInt(_cursorIndexOfId);
            // A NULL theme column comes back as null and goes into the Theme as is.
            theme = _cursor.getString(_cursorIndexOfTheme);
            trues = _cursor.getInt(_cursorIndexOfTruecount);
            falses = _cursor.getInt(_cursorIndexOfFalsecount);
            // Arguments are passed in column order: id, theme, truecount, falsecount.
            cortege = new RoomEntities.Theme(id, theme, trues, falses);
            _result.add(cortege);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected final void finalize() {
        // The query is released when the callable is collected, not after each run, because the
        // LiveData may query again on any later change.
        _statement.release();
      }
    });
  }

  /**
   * Uses the same pattern as updateCounts, for falsecount: count is bound first and id second, and
   * the value replaces the stored one.
   */
  @Override
  public final Completable updateFalseCounts(final int id, final int count) {
    return Completable.fromCallable(new Callable() {
      @Override
      public final Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateFalseCountStatement.acquire();
        _stmt.bindLong(1, count);
        _stmt.bindLong(2, id);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          // Same order as updateCounts: the transaction is closed first, and only then is the
          // statement handed back for reuse.
          db.endTransaction();
          updateFalseCountStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Uses the same contract as getTrueCount, for falsecount: it never returns null and throws on a
   * missing row or NULL value.
   */
  @Override
  public final Single<Integer> getFalseCount(final int id) {
    // The id is bound here at call time. Every subscription to the returned Single reads
    // falsecount for this same id.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT falsecount from themes WHERE _id == ?", 1);
    _statement.bindLong(1, id);
    return androidx.room.RxRoom.createSingle(new Callable() {
      @Override
      public final Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // Reached both when no row has this _id and when its falsecount is NULL. The Single then
          // signals the exception instead of a value.
          if (_result == null) {
            throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even when the exception above is thrown.
          _cursor.close();
        }
      }

      @Override
      protected final void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public final LiveData<List<RoomEntities.Theme>> getLiveThemesByTrueCount() {
    // Sorts by truecount, highest first. Equal counts have no guaranteed order.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY truecount DESC", 0);
    // Observes only themes. A change there runs the sorted query again and delivers the reordered
    // list.
    return db.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
      @Override
      public final List<RoomEntities.Theme> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfTruecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
          final int _cursorIndexOfFalsecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
          // Capacity is preset from the row count, so adding rows never grows the list.
          final List<RoomEntities.Theme> _result = new ArrayList<RoomEntities.Theme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomEntities.Theme cortege;
            final int _tmpId;
            final String _tmpTheme;
            final int _tmpTruecount;
            final int _tmpFalsecount;
            // Column positions were looked up by name above, so the ORDER BY clause does not
            // affect which column each value comes from.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            _tmpTruecount = _cursor.getInt(_cursorIndexOfTruecount);
            _tmpFalsecount = _cursor.getInt(_cursorIndexOfFalsecount);
            cortege = new RoomEntities.Theme(_tmpId,_tmpTheme,_tmpTruecount,_tmpFalsecount);
            _result.add(cortege);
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

  @Override
  public final LiveData<List<RoomEntities.Theme>> getLiveThemesByFalseCount() {
    // Sorts by falsecount, not by name, highest first. Equal counts have no guaranteed order.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY falsecount DESC", 0);
    // Like the truecount variant, this observes only themes and runs the query again on each
    // change.
    return db.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
      @Override
      public final List<RoomEntities.Theme> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfTruecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
          final int _cursorIndexOfFalsecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
          final List<RoomEntities.Theme> _result = new ArrayList<RoomEntities.Theme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomEntities.Theme cortege;
            final int _tmpId;
            final String _tmpTheme;
            final int _tmpTruecount;
            final int _tmpFalsecount;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            _tmpTruecount = _cursor.getInt(_cursorIndexOfTruecount);
            _tmpFalsecount = _cursor.getInt(_cursorIndexOfFalsecount);
            // A row with falsecount 9 comes before one with 4 in the list, because the cursor
            // order is kept as is.
            cortege = new RoomEntities.Theme(_tmpId,_tmpTheme,_tmpTruecount,_tmpFalsecount);
            _result.add(cortege);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected final void finalize() {
        // The query stays bound for later runs until the callable is collected.
        _statement.release();
      }
    });
  }
}
