/*
 * Keeps per-theme counts in the themes table and reads them back as RoomEntities.Theme values. The
 * constructor builds an insertion adapter and three shared statements over the one RoomDatabase.
 * The two update methods borrow their statement with acquire() and hand it back with release()
 * around a single execution. The count updates are Completables and the count reads are Singles,
 * so no SQL runs until something subscribes. The three list reads are LiveData that run their
 * query again whenever the themes table is invalidated, giving observers a fresh list each time.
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
 * Reads and writes the themes table, with columns _id, theme, truecount and falsecount. Every
 * statement and query below names these by hand, so renaming the table or a column means changing
 * each string.
 */
@SuppressWarnings("unchecked")
public final class NewTestThemeDao_Impl implements ThemeDao {
  /**
   * Every callable below reads this field after the method that built it has returned, so it must
   * stay the database the statements were built over.
   */
  final androidx.room.RoomDatabase db;

  /**
   * Holds the INSERT OR REPLACE from createQuery() together with bind(), which copies one Theme
   * into its four placeholders.
   */
  private final androidx.room.EntityInsertionAdapter<RoomEntities.Theme> themeInsertionAdapter;

  /**
   * Takes no arguments and has no WHERE clause, so running it empties the table.
   */
  private final androidx.room.SharedSQLiteStatement deleteAllStatement;

  /**
   * One compiled UPDATE shared by every updateCounts call. Each use pairs acquire() with
   * release(), and the pair must stay matched.
   */
  final androidx.room.SharedSQLiteStatement updateTrueCountStatement;

  /**
   * Same pairing rule as the true-count statement, but for the falsecount column.
   */
  final androidx.room.SharedSQLiteStatement updateFalseCountStatement;

  /**
   * Only builds the statement objects. No SQL runs here.
   */
  public NewTestThemeDao_Impl(final androidx.room.RoomDatabase db) {
    this.db = db;
    this.themeInsertionAdapter = new androidx.room.EntityInsertionAdapter(db) {
      @Override
      public final String createQuery() {
        // OR REPLACE means a row whose _id already exists is replaced whole, instead of the insert
        // failing.
        return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
      }

      @Override
      public final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object value) {
        // The adapter passes the entity as Object, so it is cast back to Theme. Any other type
        // throws ClassCastException here.
        final RoomEntities.Theme _tmp = (RoomEntities.Theme) value;
        // Placeholders are numbered from 1 in the order of the column list above, so _id is 1 and
        // falsecount is 4.
        stmt.bindLong(1, _tmp.id);
        // A null theme takes the one-argument call rather than the string overload.
        if (_tmp.theme == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp.theme);
        }
        // The counts take no null check, so a number is stored in both count columns on every
        // insert.
        stmt.bindLong(3, _tmp.trueCount);
        stmt.bindLong(4, _tmp.falseCount);
      }
    };
    // Built with the same database as the other statements, so it shares their connection and
    // transactions.
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(db) {
      @Override
      public final String createQuery() {
        return "DELETE FROM themes";
      }
    };
    this.updateTrueCountStatement = new androidx.room.SharedSQLiteStatement(db) {
      @Override
      public final String createQuery() {
        // The first placeholder is the new count and the second is the _id. An _id that matches no
        // row changes nothing and raises no error.
        return "UPDATE themes SET truecount = ? WHERE _id == ?";
      }
    };
    this.updateFalseCountStatement = new androidx.room.SharedSQLiteStatement(db) {
      @Override
      public final String createQuery() {
        return "UPDATE themes SET falsecount = ? WHERE _id == ?";
      }
    };
  }

  /**
   * Stores trues as the new truecount. It replaces the stored value rather than adding to it, so
   * to raise a stored 7 by one the caller passes 8.
   */
  @Override
  public final Completable updateCounts(final int themeID, final int trues) {
    // Nothing runs until the Completable is subscribed. Each subscription runs the callable again
    // and writes the same value again.
    return Completable.fromCallable(new Callable() {
      @Override
      public final Void call() throws Exception {
        // Borrowed here and given back in the finally block below, after the transaction has
        // ended.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateTrueCountStatement.acquire();
        // Binding follows the SQL order: the count first, then themeID. Swapping them would update
        // the row whose _id equals the count.
        _stmt.bindLong(1, trues);
        _stmt.bindLong(2, themeID);
        // db.setTransactionSuccessful() is reached only when _stmt.executeUpdateDelete() returns
        // normally. db.endTransaction() sits in finally, so it runs on every path, including a
        // throw.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          // A normal return completes the Completable. An exception thrown above becomes its error
          // once both finally steps have run.
          return null;
        } finally {
          db.endTransaction();
          // The statement taken from acquire() is passed back even when execution throws.
          updateTrueCountStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the stored truecount of the row whose _id is themeID. A stored 0 is emitted as 0.
   */
  @Override
  public final Single<Integer> getTrueCount(final int themeID) {
    // The id is bound here when the method is called, not later when the callable runs.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT truecount from themes WHERE _id == ?", 1);
    _statement.bindLong(1, themeID);
    // createSingle runs call() on each subscription and passes any exception thrown in it to the
    // subscriber as the Single's error.
    return androidx.room.RxRoom.createSingle(new Callable() {
      @Override
      public final Integer call() throws Exception {
        // Only the first row of the result is read. Any further rows are ignored.
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
        try {
          final Integer _result;
          // moveToFirst() returns false when there are no rows, which sends an unknown themeID to
          // the null branch.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A missing row and a NULL truecount both end here. This never returns null; it throws
          // with the SQL text in the message.
          if (_result == null) {
            throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed on every exit, including the throw above, so a missing row does not leave the
          // cursor open.
          _cursor.close();
        }
      }

      @Override
      protected final void finalize() {
        // Hands the query back only when this callable is finalized, so until then every
        // subscription reuses the themeID bound when the method was called.
        _statement.release();
      }
    });
  }

  @Override
  public final LiveData<List<RoomEntities.Theme>> getLiveThemes() {
    // The query has no placeholders, so its argument count is 0.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from themes ", 0);
    // The array names themes, the only table this query reads.
    return db.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
      // The LiveData calls this again whenever themes is invalidated, and each call builds a new
      // list.
      @Override
      public final List<RoomEntities.Theme> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
        try {
          // Column positions are looked up by name once, before the loop, because SELECT * fixes
          // no column order in this code.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfTruecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
          final int _cursorIndexOfFalsecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
          // An empty table gives an empty list, never null.
          final List<RoomEntities.Theme> _result = new ArrayList<RoomEntities.Theme>(_cursor.getCount());
          // The query has no ORDER BY, so rows come in the order SQLite returns them.
          while(_cursor.moveToNext()) {
            final RoomEntities.Theme _item;
            final int id;
            final String theme;
            final int trues;
            final int falses;
            id = _cursor.getInt(_cursorIndexOfId);
            // theme can be null, because the insert accepts a null theme.
            theme = _cursor.getString(_cursorIndexOfTheme);
            trues = _cursor.getInt(_cursorIndexOfTruecount);
            falses = _cursor.getInt(_cursorIndexOfFalsecount);
            // The Theme constructor takes id, theme, truecount and falsecount, the same order as
            // the columns.
            _item = new RoomEntities.Theme(id, theme, trues, falses);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected final void finalize() {
        // Runs at finalization, so the query stays in use for the whole life of this LiveData's
        // callable.
        _statement.release();
      }
    });
  }

  /**
   * Follows the same rules as updateCounts, but for falsecount: the value is absolute, and
   * falseCount binds before themeID.
   */
  @Override
  public final Completable updateFalseCounts(final int themeID, final int falseCount) {
    return Completable.fromCallable(new Callable() {
      @Override
      public final Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateFalseCountStatement.acquire();
        // With themeID 3 and falseCount 2 this binds 2 and then 3, which runs UPDATE themes SET
        // falsecount = 2 WHERE _id == 3.
        _stmt.bindLong(1, falseCount);
        _stmt.bindLong(2, themeID);
        // The transaction is opened after binding, so a failure while binding happens outside it,
        // and the finally block below does not run for it.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          // Returned to updateFalseCountStatement, the same object it was acquired from two lines
          // above the bind calls.
          updateFalseCountStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Follows the same rules as getTrueCount, but reads falsecount. An absent row or a NULL value
   * throws instead of returning null.
   */
  @Override
  public final Single<Integer> getFalseCount(final int themeID) {
    // themeID is bound now, when the method is called. Every later subscription queries with this
    // same value.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT falsecount from themes WHERE _id == ?", 1);
    _statement.bindLong(1, themeID);
    // Each subscription runs the query again, so a later subscription sees falsecount values
    // written in the meantime.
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
          // A stored 0 is a real value and passes this check. Only a NULL column or a missing row
          // fails it.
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
        // Released at finalization, as in getTrueCount.
        _statement.release();
      }
    });
  }

  @Override
  public final LiveData<List<RoomEntities.Theme>> getLiveThemesByTrueCount() {
    // Highest truecount comes first. Rows with equal truecount come in no order the query fixes.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY truecount DESC", 0);
    // The list is rebuilt each time themes changes, so after an updateCounts commit observers get
    // the new order.
    return db.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
      @Override
      public final List<RoomEntities.Theme> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfTruecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
          final int _cursorIndexOfFalsecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
          // getCount() only sets the starting capacity. Rows are added in cursor order, so index 0
          // holds the highest truecount.
          final List<RoomEntities.Theme> _result = new ArrayList<RoomEntities.Theme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomEntities.Theme _item;
            final int _tmpId;
            final String _tmpTheme;
            final int _tmpTruecount;
            final int _tmpFalsecount;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            _tmpTruecount = _cursor.getInt(_cursorIndexOfTruecount);
            _tmpFalsecount = _cursor.getInt(_cursorIndexOfFalsecount);
            // The Theme carries all four columns, not only the one the rows are sorted by.
            _item = new RoomEntities.Theme(_tmpId,_tmpTheme,_tmpTruecount,_tmpFalsecount);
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

  @Override
  public final LiveData<List<RoomEntities.Theme>> getLiveThemesByFalseCount() {
    // Despite the method name, this sorts by falsecount, highest first. Ties have no fixed order.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from themes ORDER BY falsecount DESC", 0);
    // An updateFalseCounts commit invalidates themes, and this query then runs again and sorts the
    // rows afresh.
    return db.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
      @Override
      public final List<RoomEntities.Theme> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfTruecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "truecount");
          final int _cursorIndexOfFalsecount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "falsecount");
          // Index 0 holds the highest falsecount. An empty table gives an empty list.
          final List<RoomEntities.Theme> _result = new ArrayList<RoomEntities.Theme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomEntities.Theme _item;
            final int _tmpId;
            final String _tmpTheme;
            final int _tmpTruecount;
            final int _tmpFalsecount;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            _tmpTruecount = _cursor.getInt(_cursorIndexOfTruecount);
            _tmpFalsecount = _cursor.getInt(_cursorIndexOfFalsecount);
            _item = new RoomEntities.Theme(_tmpId,_tmpTheme,_tmpTruecount,_tmpFalsecount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected final void finalize() {
        // Released at finalization, like the other two LiveData queries.
        _statement.release();
      }
    });
  }
}
