// Stand-in for androidx.room.RoomSQLiteQuery under its obfuscated name androidx.room.n: a query text (field a) with its
// arguments. a(sql, count) is acquire, a(index, value) bindLong, a() release (nothing is pooled, so it has nothing to
// hand back); bindTo gives the arguments to the framework's query.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public class n {
    public final String a;
    private final long[] arguments;

    n(String sql, int argumentCount) {
        a = sql;
        arguments = new long[argumentCount + 1];
    }

    public static n a(String sql, int argumentCount) {
        return new n(sql, argumentCount);
    }

    public void a(int index, long value) {
        arguments[index] = value;
    }

    public void a() {
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 1; i < arguments.length; i++) {
            program.bindLong(i, arguments[i]);
        }
    }
}
