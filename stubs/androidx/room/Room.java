// Stand-in for androidx.room.Room, the real name of androidx.room.j: databaseBuilder.
package androidx.room;

import android.content.Context;

public class Room {
    public static <T> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> type, String name) {
        return new RoomDatabase.Builder<>(context, type, name);
    }
}
