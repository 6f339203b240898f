// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper under its obfuscated name androidx.i.a.c_2: what opens the
// database file. b_2 is its Configuration (a context, b name, c callback) and b_2.a_2 the Configuration builder
// (fields b name and c callback, a() builds). The callback is Room's open helper, androidx.room.m.
package androidx.i.a;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class c_2 {
    public abstract SupportSQLiteDatabase getWritableDatabase();

    public static class b_2 {
        public final Context a;
        public final String b;
        public final androidx.room.m c;

        public b_2(Context context, String name, androidx.room.m callback) {
            a = context;
            b = name;
            c = callback;
        }

        public static a_2 a(Context context) {
            return new a_2(context);
        }

        public static class a_2 {
            public final Context a;
            public String b;
            public androidx.room.m c;

            public a_2(Context context) {
                a = context;
            }

            public b_2 a() {
                return new b_2(a, b, c);
            }
        }
    }
}
