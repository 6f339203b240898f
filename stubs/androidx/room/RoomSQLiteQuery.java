// Stand-in for androidx.room.RoomSQLiteQuery, the real name of androidx.room.n, with the real member names.
package androidx.room;

public class RoomSQLiteQuery extends n {
    RoomSQLiteQuery(String sql, int argumentCount) {
        super(sql, argumentCount);
    }

    public static RoomSQLiteQuery a(String sql, int argumentCount) {
        return new RoomSQLiteQuery(sql, argumentCount);
    }

    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return a(sql, argumentCount);
    }

    public void bindLong(int index, long value) {
        a(index, value);
    }

    public void release() {
        a();
    }

    public String getSql() {
        return a;
    }
}
