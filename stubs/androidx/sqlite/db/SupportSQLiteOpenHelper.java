// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (the real name of androidx.i.a.c_2) with its Configuration,
// Configuration.Builder and a Factory (the type of DatabaseConfiguration's factory, which the code never names). It
// hands on to android.database.sqlite.SQLiteOpenHelper, opening the file with the version of Room's delegate. With a
// prepackaged asset the file is copied from it when missing; with fallback set, a file of another version is copied
// again and stamped with the expected version, so it keeps the asset's rows.
package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.i.a.c_2;
import androidx.room.m;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SupportSQLiteOpenHelper extends c_2 {
    private final c_2.b_2 configuration;
    private final String assetPath;
    private final boolean fallback;
    private SQLiteOpenHelper helper;
    private SupportSQLiteDatabase database;

    SupportSQLiteOpenHelper(c_2.b_2 configuration, String assetPath, boolean fallback) {
        this.configuration = configuration;
        this.assetPath = assetPath;
        this.fallback = fallback;
    }

    @Override
    public synchronized SupportSQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            final m callback = configuration.c;
            int version = callback.version();
            prepare(version);
            helper = new SQLiteOpenHelper(configuration.a, configuration.b, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    callback.onCreate(wrap(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onUpgrade(wrap(db), oldVersion, newVersion);
                }

                @Override
                public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onUpgrade(wrap(db), oldVersion, newVersion);
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    callback.onOpen(wrap(db));
                }
            };
        }
        return wrap(helper.getWritableDatabase());
    }

    private SupportSQLiteDatabase wrap(SQLiteDatabase db) {
        if (database == null || database.database != db) {
            database = new SupportSQLiteDatabase(db);
        }
        return database;
    }

    private void prepare(int version) {
        if (assetPath == null) {
            return;
        }
        Context context = configuration.a;
        File file = context.getDatabasePath(configuration.b);
        if (file.exists() && (!fallback || versionOf(file) == version)) {
            return;
        }
        context.deleteDatabase(configuration.b);
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not copy the database asset " + assetPath, e);
        }
        if (fallback && versionOf(file) != version) {
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
                db.setVersion(version);
            }
        }
    }

    private static int versionOf(File file) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return db.getVersion();
        }
    }

    public static class Configuration extends c_2.b_2 {
        Configuration(Context context, String name, m callback) {
            super(context, name, callback);
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static class Builder extends c_2.b_2.a_2 {
            Builder(Context context) {
                super(context);
            }

            public Builder name(String name) {
                b = name;
                return this;
            }

            public Builder callback(m callback) {
                c = callback;
                return this;
            }

            public Configuration build() {
                return new Configuration(a, b, c);
            }
        }
    }

    public static class Factory {
        private final String assetPath;
        private final boolean fallback;

        public Factory(String assetPath, boolean fallback) {
            this.assetPath = assetPath;
            this.fallback = fallback;
        }

        public SupportSQLiteOpenHelper a(c_2.b_2 configuration) {
            return new SupportSQLiteOpenHelper(configuration, assetPath, fallback);
        }

        public SupportSQLiteOpenHelper create(Configuration configuration) {
            return a(configuration);
        }
    }
}
