// Stand-in for androidx.room.Room under its obfuscated name androidx.room.j: a(context, class, name) is databaseBuilder.
package androidx.room;

import android.content.Context;

public class j {
    public static k.a_2 a(Context context, Class<?> type, String name) {
        return new k.a_2(context, type, name);
    }
}
