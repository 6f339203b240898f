// Stand-in for androidx.room.DatabaseConfiguration, the real name of androidx.room.a_2, with the real field names.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration extends a_2 {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory) {
        super(context, name, factory);
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = factory;
    }
}
