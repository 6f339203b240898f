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
 * Every SQL string here uses the same four columns of themes; renaming a column means editing each
 * string and each name lookup in the readers.
 */
public final class ThemeDaoImpl7 implements ThemeDao {
    final k database;
    private final d<Theme> insertionAdapter;
    private final s deleteAllStatement;
    final s updateTrueCountStatement;
    final s updateFalseCountStatement;

    public ThemeDaoImpl7(k database) {
        this.database = database;
        insertionAdapter = new d(database) {
            @Override
            public final String a() {
                // INSERT OR REPLACE turns a clash on a unique or primary key into a replacement of
                // the old row instead of a failure.
                return "INSERT OR REPLACE INTO `themes` (`_id`,`theme`,`truecount`,`falsecount`) VALUES (?,?,?,?)";
            }

            @Override
            public final void a(f statement, Object entity) {
                Theme theme = (Theme) entity;
                // Positions 1 to 4 follow the column list in the INSERT text; reordering either
                // side puts values in the wrong columns.
                statement.a(1, theme.id);
                // A null theme takes the one-argument call, so the string overload never receives
                // null.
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
     * Sets truecount only; falsecount is written by updateFalseCounts. An id with no row is not an
     * SQL error, and nothing here checks for it.
     */
    @Override
    public final Completable updateCounts(int id, int count) {
        return Completable.fromCallable(new Callable() {
            private Void runUpdate() {
                f statement = ThemeDaoImpl7.this.updateTrueCountStatement.b();
                // count fills the first ? (SET truecount) and id the second (WHERE _id); swapping
                // them would write the id into truecount.
                statement.a(1, count);
                statement.a(2, id);
                // e() sits outside the try, so if it throws, neither f() nor
                // updateTrueCountStatement.a(statement) runs.
                ThemeDaoImpl7.this.database.e();
                try {
                    statement.a();
                    // Reached only when statement.a() returned without throwing.
                    ThemeDaoImpl7.this.database.g();
                } finally {
                    // Runs on every path after e(), including when statement.a() throws.
                    ThemeDaoImpl7.this.database.f();
                    ThemeDaoImpl7.this.updateTrueCountStatement.a(statement);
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
        // The 1 matches the single ? in the SQL; id is bound here once, so every run of the
        // callable reads the same row.
        n query = n.a("SELECT truecount from themes WHERE _id == ?", 1);
        query.a(1, id);
        return p.a(new Callable() {
            private Integer readTrueCount() {
                Cursor cursor = c_2.a(ThemeDaoImpl7.this.database, query, false);
                Integer integer;
                try {
                    // A missing row and a NULL truecount end alike: integer stays null and the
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
                    // Closes the cursor on the normal path and after that exception alike.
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
                // Runs only when the callable is collected, not after each call, so repeated runs
                // reuse the one bound query.
                query.a();
            }
        });
    }

    @Override
    public final LiveData<List<Theme>> getLiveThemes() {
        // Without ORDER BY, row order is up to SQLite and may differ between runs.
        final n query = n.a("SELECT * from themes ", 0);
        // The table array lists only themes, the one table this SELECT reads; keep the two in step
        // if the query changes.
        return database.e.a(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = c_2.a(ThemeDaoImpl7.this.database, query, false);
                List<Theme> list;
                try {
                    int idIndex = b_2.b(cursor, "_id");
                    int themeIndex = b_2.b(cursor, "theme");
                    int trueCountIndex = b_2.b(cursor, "truecount");
                    int falseCountIndex = b_2.b(cursor, "falsecount");
                    // getCount() presizes the list; an empty table gives an empty list, never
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
     * Mirrors updateCounts for falsecount, with the same bind order: count first, then id.
     */
    @Override
    public final Completable updateFalseCounts(int id, int count) {
        return Completable.fromCallable(new Callable() {
            private Void runUpdate() {
                f statement = ThemeDaoImpl7.this.updateFalseCountStatement.b();
                statement.a(1, count);
                statement.a(2, id);
                ThemeDaoImpl7.this.database.e();
                try {
                    statement.a();
                    ThemeDaoImpl7.this.database.g();
                } finally {
                    ThemeDaoImpl7.this.database.f();
                    ThemeDaoImpl7.this.updateFalseCountStatement.a(statement);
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
     * Same contract as getTrueCount: a missing row or a NULL falsecount throws instead of
     * returning null.
     */
    @Override
    public final Single<Integer> getFalseCount(int id) {
        n query = n.a("SELECT falsecount from themes WHERE _id == ?", 1);
        query.a(1, id);
        return p.a(new Callable() {
            private Integer readFalseCount() {
                Cursor cursor = c_2.a(ThemeDaoImpl7.this.database, query, false);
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
        // Highest truecount first; rows with equal truecount come back in no fixed order.
        final n query = n.a("SELECT * from themes ORDER BY truecount DESC", 0);
        return database.e.a(new String[]{"themes"}, false, new Callable() {
            private List<Theme> readThemes() {
                Cursor cursor = c_2.a(ThemeDaoImpl7.this.database, query, false);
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
                Cursor cursor = c_2.a(ThemeDaoImpl7.this.database, query, false);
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
