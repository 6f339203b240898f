package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.i.a.f;
import androidx.lifecycle.LiveData;
import androidx.room.a.b_2;
import androidx.room.a.c_2;
import androidx.room.d;
import androidx.room.k;
import androidx.room.n;
import androidx.room.p;
import androidx.room.s;

import com.ixmera.prosecutorstest.room.RoomEntities.Theme;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All SQL here names the same four columns of themes; a column rename has to reach every string
 * and every by-name lookup below.
 */
public final class ThemeDaoAltImpl2 implements ThemeDao {
    final k database;
    private final d<Theme> insertionAdapter;
    private final s deleteAllStatement;
    final s updateTrueCountStatement;
    final s updateFalseCountStatement;

    public ThemeDaoAltImpl2(k database) {
        this.database = database;
        insertionAdapter = new d(database) {
            @Override
            public final String a() {
                // With INSERT OR REPLACE, a clash on a unique or primary key replaces the old row
                // rather than failing.
                return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
            }

            @Override
            public final void a(f statement, Object entity) {
                Theme theme = (Theme) entity;
                // Positions 1 to 4 match the column order in the INSERT text; change one and
                // values go to the wrong columns.
                statement.a(1, theme.id);
                // A null theme goes through the one-argument call, so the string overload is never
                // handed null.
                if (theme.theme == null) {
                    statement.a(2);
                } else {
                    statement.a(2, theme.theme);
                }
                statement.a(3, theme.trueCount);
                statement.a(4, theme.falseCount);
            }
        };
        deleteAllStatement = new s(database) {
            @Override
            public final String a() {
                return "DELETE FROM themes";
            }
        };
        updateTrueCountStatement = new s(database) {
            @Override
            public final String a() {
                return "UPDATE themes SET truecount = ? WHERE _id == ?";
            }
        };
        updateFalseCountStatement = new s(database) {
            @Override
            public final String a() {
                return "UPDATE themes SET falsecount = ? WHERE _id == ?";
            }
        };
    }

    /**
     * Writes truecount only; updateFalseCounts handles falsecount. An id that matches no row is
     * not an SQL error, and nothing here checks for it.
     */
    @Override
    public final Completable updateCounts(int id, int count) {
        return Completable.fromCallable(new Callable() {
            private Void runUpdate() {
                f statement = ThemeDaoAltImpl2.this.updateTrueCountStatement.b();
                // count fills the first ? (SET truecount), id the second (WHERE _id); swapped, the
                // id would be written into truecount.
                statement.a(1, count);
                statement.a(2, id);
                // e() is outside the try, so if it throws, neither f() nor
                // updateTrueCountStatement.a(statement) runs.
                ThemeDaoAltImpl2.this.database.e();
                try {
                    statement.a();
                    // Reached only if statement.a() returned without throwing.
                    ThemeDaoAltImpl2.this.database.g();
                } finally {
                    // Runs on every path after e(), including when statement.a() throws.
                    ThemeDaoAltImpl2.this.database.f();
                    ThemeDaoAltImpl2.this.updateTrueCountStatement.a(statement);
                }
                return null;
            }

            @Override
            public final Object call() {
                return runUpdate();
            }
        });
    }

    @Override
    public final Single<Integer> getTrueCount(int id) {
        // The 1 matches the one ? in the SQL; id is bound once here, so each run of the callable
        // reads the same row.
        n query = n.a("SELECT truecount from themes WHERE _id == ?", 1);
        query.a(1, id);
        return p.a(new Callable() {
            private Integer readTrueCount() {
                Cursor cursor = c_2.a(ThemeDaoAltImpl2.this.database, query, false);
                Integer integer;
                try {
                    // No row and a NULL truecount are handled alike: integer stays null and the
                    // exception below is thrown.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        integer = cursor.getInt(0);
                    } else {
                        integer = null;
                    }
                    if (integer == null) {
                        throw new androidx.room.b_2("Query returned empty result set: " + query.a);
                    }
                } finally {
                    // The cursor is closed both normally and after that exception.
                    cursor.close();
                }
                return integer;
            }

            @Override
            public final Object call() {
                return readTrueCount();
            }

            @Override
            protected final void finalize() {
                // Runs only when the callable is collected, not per call, so repeated runs share
                // the one bound query.
                query.a();
            }
        });
    }

    @Override
    public final LiveData<List<Theme>> getLiveThemes() {
        // No ORDER BY, so row order is left to SQLite and may differ between runs.
        final n query = n.a("SELECT * from themes ", 0);
        // The table array holds only themes, the single table this SELECT reads; update both
        // together if the query changes.
        return database.e.a(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = c_2.a(ThemeDaoAltImpl2.this.database, query, false);
                List<Theme> list;
                try {
                    int idIndex = b_2.b(cursor, "_id");
                    int themeIndex = b_2.b(cursor, "theme");
                    int trueCountIndex = b_2.b(cursor, "truecount");
                    int falseCountIndex = b_2.b(cursor, "falsecount");
                    // getCount() presizes the list; an empty table yields an empty list, never
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String theme = cursor.getString(themeIndex);
                        int trueCount = cursor.getInt(trueCountIndex);
                        int falseCount= cursor.getInt(falseCountIndex);
                        list.add(new Theme(id, theme, trueCount, falseCount));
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

            @Override
            protected final void finalize() {
                query.a();
            }
        });
    }

    /**
     * Same shape as updateCounts but for falsecount; bind order stays count, then id.
     */
    @Override
    public final Completable updateFalseCounts(int id, int count) {
        return Completable.fromCallable(new Callable() {
            private Void runUpdate() {
                f statement = ThemeDaoAltImpl2.this.updateFalseCountStatement.b();
                statement.a(1, count);
                statement.a(2, id);
                ThemeDaoAltImpl2.this.database.e();
                try {
                    statement.a();
                    ThemeDaoAltImpl2.this.database.g();
                } finally {
                    ThemeDaoAltImpl2.this.database.f();
                    ThemeDaoAltImpl2.this.updateFalseCountStatement.a(statement);
                }
                return null;
            }

            @Override
            public final Object call() {
                return runUpdate();
            }
        });
    }

    /**
     * Behaves like getTrueCount: a missing row or a NULL falsecount throws rather than returning
     * null.
     */
    @Override
    public final Single<Integer> getFalseCount(int id) {
        n query = n.a("SELECT falsecount from themes WHERE _id == ?", 1);
        query.a(1, id);
        return p.a(new Callable() {
            private Integer readFalseCount() {
                Cursor cursor = c_2.a(ThemeDaoAltImpl2.this.database, query, false);
                Integer integer;
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        integer = cursor.getInt(0);
                    } else {
                        integer = null;
                    }
                    if (integer == null) {
                        throw new androidx.room.b_2("Query returned empty result set: " + query.a);
                    }
                } finally {
                    cursor.close();
                }
                return integer;
            }

            @Override
            public final Object call() {
                return readFalseCount();
            }

            @Override
            protected final void finalize() {
                query.a();
            }
        });
    }

    @Override
    public final LiveData<List<Theme>> getLiveThemeCounts() {
        // Highest truecount first; equal truecount values come back in no fixed order.
        final n query = n.a("SELECT * from themes ORDER BY truecount DESC", 0);
        return database.e.a(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = c_2.a(ThemeDaoAltImpl2.this.database, query, false);
                List<Theme> list;
                try {
                    int idIndex = b_2.b(cursor, "_id");
                    int themeIndex = b_2.b(cursor, "theme");
                    int trueCountIndex = b_2.b(cursor, "truecount");
                    int falseCountIndex = b_2.b(cursor, "falsecount");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String theme = cursor.getString(themeIndex);
                        int trueCount = cursor.getInt(trueCountIndex);
                        int falseCount= cursor.getInt(falseCountIndex);
                        list.add(new Theme(id, theme, trueCount, falseCount));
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

            @Override
            protected final void finalize() {
                query.a();
            }
        });
    }

    @Override
    public final LiveData<List<Theme>> getLiveThemeNames() {
        // Highest falsecount first; ties come back in no fixed order.
        final n query = n.a("SELECT * from themes ORDER BY falsecount DESC", 0);
        return database.e.a(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = c_2.a(ThemeDaoAltImpl2.this.database, query, false);
                List<Theme> list;
                try {
                    int idIndex = b_2.b(cursor, "_id");
                    int themeIndex = b_2.b(cursor, "theme");
                    int trueCountIndex = b_2.b(cursor, "truecount");
                    int falseCountIndex = b_2.b(cursor, "falsecount");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String theme = cursor.getString(themeIndex);
                        int trueCount = cursor.getInt(trueCountIndex);
                        int falseCount= cursor.getInt(falseCountIndex);
                        list.add(new Theme(id, theme, trueCount, falseCount));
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

            @Override
            protected final void finalize() {
                query.a();
            }
        });
    }
}
