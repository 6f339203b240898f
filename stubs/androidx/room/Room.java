// Stand-in for androidx.room.Room: databaseBuilder.
package androidx.room;

import android.content.Context;

public class Room {
    /**
     * Takes any name; the library refuses a null or blank one.
     */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> type, String name) {
        return new RoomDatabase.Builder<>(context, type, name);
    }
}
