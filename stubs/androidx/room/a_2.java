// Stand-in for androidx.room.DatabaseConfiguration under its obfuscated name androidx.room.a_2: what a database is
// opened with; a is the open-helper factory, b the context, c the database name.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class a_2 {
    public final SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;

    public a_2(Context context, String name, SupportSQLiteOpenHelper.Factory factory) {
        a = factory;
        b = context;
        c = name;
    }
}
