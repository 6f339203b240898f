// Stand-in for androidx.room.RoomSQLiteQuery: a query text with its arguments. release() has nothing to hand back, as
// nothing is pooled; bindTo gives the arguments to the framework's query.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery {
    private final String mQuery;
    /**
     * Only longs can be bound; an unbound place gets 0 here, where in the library it stays NULL.
     */
    private final long[] mLongBindings;

    private RoomSQLiteQuery(String query, int argumentCount) {
        mQuery = query;
        mLongBindings = new long[argumentCount + 1];
    }

    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    public void bindLong(int index, long value) {
        mLongBindings[index] = value;
    }

    public void release() {
    }

    public String getSql() {
        return mQuery;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 1; i < mLongBindings.length; i++) {
            program.bindLong(i, mLongBindings[i]);
        }
    }
}
