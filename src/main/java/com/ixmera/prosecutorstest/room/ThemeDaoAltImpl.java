package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the themes table. The SQL here matches ThemeDaoImpl5 string for string, so a
 * schema change has to be made in both classes.
 */
@SuppressWarnings("unchecked")
public final class ThemeDaoAltImpl implements ThemeDao {
  final androidx.room.k db;

  private final androidx.room.d<RoomEntities.Theme> themeInsertionAdapter;

  private final androidx.room.s deleteAllStatement;

  final androidx.room.s updateTrueCountStatement;

  final androidx.room.s updateFalseCountStatement;

  public ThemeDaoAltImpl(final androidx.room.k db) {
    this.db = db;
    this.themeInsertionAdapter = new androidx.room.d(db) {
      @Override
      public final String a() {
        // An insert with an _id already present overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
      }

      @Override
      public final void a(final androidx.i.a.f stmt, final Object value) {
        final RoomEntities.Theme cortege = (RoomEntities.Theme) value;
        // Bind positions follow the column list: 1 is _id, 2 is theme, 3 is truecount, 4 is
        // falsecount.
        stmt.a(1, cortege.id);
        // A null theme goes through the one-argument call, not the string one.
        if (cortege.theme == null) {
          stmt.a(2);
        } else {
          stmt.a(2, cortege.theme);
        }
        stmt.a(3, cortege.trueCount);
        stmt.a(4, cortege.falseCount);
      }
    };
    this.deleteAllStatement = new androidx.room.s(db) {
      @Override
      public final String a() {
        return "DELETE FROM themes";
      }
    };
    this.updateTrueCountStatement = new androidx.room.s(db) {
      @Override
      public final String a() {
        // Placeholder 1 is the new value and placeholder 2 the _id. If no row matches, nothing
        // changes and no error is raised.
        return "UPDATE themes SET truecount = ? WHERE _id == ?";
      }
    };
    this.updateFalseCountStatement = new androidx.room.s(db) {
      @Override
      public final String a() {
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
    return Completable.fromCallable(new Callable() {
      @Override
      public final Void call() throws Exception {
        final androidx.i.a.f _stmt = updateTrueCountStatement.b();
        // The order must match the SQL. With count and id swapped, the row whose _id equals count
        // would be changed.
        _stmt.a(1, count);
        _stmt.a(2, id);
        // db.g() follows _stmt.a() inside try, so a throwing execute skips it. db.f() in finally
        // always runs.
        db.e();
        try {
          _stmt.a();
          db.g();
          return null;
        } finally {
          // The statement is handed back through a() even when execution throws.
          db.f();
          updateTrueCountStatement.a(_stmt);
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
    final androidx.room.n _infoCopy = androidx.room.n.a("SELECT truecount from themes WHERE _id == ?", 1);
    // The id is captured at call time, before the callable ever runs.
    _infoCopy.a(1, id);
    return androidx.room.p.a(new Callable() {
      @Override
      public final Integer call() throws Exception {
        final Cursor _cursor = androidx.room.a.c_2.a(db, _infoCopy, false);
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
          if (_result == null) {
            throw new androidx.room.b_2("Query returned empty result set: " + _infoCopy.a);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected final void finalize() {
        _infoCopy.a();
      }
    });
  }

  @Override
  public final LiveData<List<RoomEntities.Theme>> getLiveThemes() {
    final androidx.room.n _infoCopy = androidx.room.n.a("SELECT * from themes ", 0);
    // themes is the only table read, and the only one named in this array.
    return db.e.a(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
      @Override
      public final List<RoomEntities.Theme> call() throws Exception {
        final Cursor _cursor = androidx.room.a.c_2.a(db, _infoCopy, false);
        try {
          // Positions are resolved by column name once, before reading any rows, since SELECT *
          // fixes no order here.
          final int _cursorIndexOfId = androidx.room.a.b_2.b(_cursor, "_id");
          final int _cursorIndexOfTheme = androidx.room.a.b_2.b(_cursor, "theme");
          final int _cursorIndexOfTruecount = androidx.room.a.b_2.b(_cursor, "truecount");
          final int _cursorIndexOfFalsecount = androidx.room.a.b_2.b(_cursor, "falsecount");
          // With no rows the loop never runs, and an empty list is returned.
          final List<RoomEntities.Theme> _result = new ArrayList<RoomEntities.Theme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomEntities.Theme cortege;
            final int id;
            final String theme;
            final int trues;
            final int falses;
            id = _cursor.getInt(_cursorIndexOfId);
            theme = _cursor.getString(_cursorIndexOfTheme);
            trues = _cursor.getInt(_cursorIndexOfTruecount);
            falses = _cursor.getInt(_cursorIndexOfFalsecount);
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
        _infoCopy.a();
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
        final androidx.i.a.f _stmt = updateFalseCountStatement.b();
        _stmt.a(1, count);
        _stmt.a(2, id);
        db.e();
        try {
          _stmt.a();
          db.g();
          return null;
        } finally {
          db.f();
          updateFalseCountStatement.a(_stmt);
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
    final androidx.room.n _infoCopy = androidx.room.n.a("SELECT falsecount from themes WHERE _id == ?", 1);
    _infoCopy.a(1, id);
    return androidx.room.p.a(new Callable() {
      @Override
      public final Integer call() throws Exception {
        final Cursor _cursor = androidx.room.a.c_2.a(db, _infoCopy, false);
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
          if (_result == null) {
            throw new androidx.room.b_2("Query returned empty result set: " + _infoCopy.a);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected final void finalize() {
        _infoCopy.a();
      }
    });
  }

  @Override
  public final LiveData<List<RoomEntities.Theme>> getLiveThemeCounts() {
    // Sorts by truecount, highest first. Equal counts have no guaranteed order.
    final androidx.room.n _infoCopy = androidx.room.n.a("SELECT * from themes ORDER BY truecount DESC", 0);
    return db.e.a(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
      @Override
      public final List<RoomEntities.Theme> call() throws Exception {
        final Cursor _cursor = androidx.room.a.c_2.a(db, _infoCopy, false);
        try {
          final int _cursorIndexOfId = androidx.room.a.b_2.b(_cursor, "_id");
          final int _cursorIndexOfTheme = androidx.room.a.b_2.b(_cursor, "theme");
          final int _cursorIndexOfTruecount = androidx.room.a.b_2.b(_cursor, "truecount");
          final int _cursorIndexOfFalsecount = androidx.room.a.b_2.b(_cursor, "falsecount");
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
        _infoCopy.a();
      }
    });
  }

  @Override
  public final LiveData<List<RoomEntities.Theme>> getLiveThemeNames() {
    // Sorts by falsecount, not by name, highest first. Equal counts have no guaranteed order.
    final androidx.room.n _infoCopy = androidx.room.n.a("SELECT * from themes ORDER BY falsecount DESC", 0);
    return db.e.a(new String[]{"themes"}, false, new Callable<List<RoomEntities.Theme>>() {
      @Override
      public final List<RoomEntities.Theme> call() throws Exception {
        final Cursor _cursor = androidx.room.a.c_2.a(db, _infoCopy, false);
        try {
          final int _cursorIndexOfId = androidx.room.a.b_2.b(_cursor, "_id");
          final int _cursorIndexOfTheme = androidx.room.a.b_2.b(_cursor, "theme");
          final int _cursorIndexOfTruecount = androidx.room.a.b_2.b(_cursor, "truecount");
          final int _cursorIndexOfFalsecount = androidx.room.a.b_2.b(_cursor, "falsecount");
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
        _infoCopy.a();
      }
    });
  }
}
