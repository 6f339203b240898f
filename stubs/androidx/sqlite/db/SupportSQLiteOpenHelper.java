// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper with its Configuration, Configuration.Builder, Callback and
// Factory (the type of DatabaseConfiguration's factory, which the code never names). It hands on to
// android.database.sqlite.SQLiteOpenHelper, opening the file with the version of its callback. With a prepackaged asset
// the file is copied from it when missing; with fallback set, a file of another version is copied again and stamped
// with the expected version, so it keeps the asset's rows.
package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SupportSQLiteOpenHelper {
    private final Configuration configuration;
    private final String assetPath;
    private final boolean fallback;
    private SQLiteOpenHelper helper;
    private SupportSQLiteDatabase database;

    SupportSQLiteOpenHelper(Configuration configuration, String assetPath, boolean fallback) {
        this.configuration = configuration;
        this.assetPath = assetPath;
        this.fallback = fallback;
    }

    public synchronized SupportSQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            final Callback callback = configuration.callback;
            int version = callback.version;
            prepare(version);
            helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, version) {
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
                    // Downgrades go straight to onUpgrade; in the library they reach
                    // Callback.onDowngrade, which RoomOpenHelper hands to onUpgrade.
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
        Context context = configuration.context;
        File file = context.getDatabasePath(configuration.name);
        if (file.exists() && (!fallback || versionOf(file) == version)) {
            return;
        }
        context.deleteDatabase(configuration.name);
        file.getParentFile().mkdirs();
        // The asset is written straight into the database file, where the library copies it to a
        // temporary file and then renames it.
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

    public static class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        Configuration(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final Context mContext;
            private String mName;
            private Callback mCallback;

            Builder(Context context) {
                mContext = context;
            }

            public Builder name(String name) {
                mName = name;
                return this;
            }

            public Builder callback(Callback callback) {
                mCallback = callback;
                return this;
            }

            public Configuration build() {
                return new Configuration(mContext, mName, mCallback);
            }
        }
    }

    public abstract static class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    public static class Factory {
        private final String assetPath;
        private final boolean fallback;

        public Factory(String assetPath, boolean fallback) {
            this.assetPath = assetPath;
            this.fallback = fallback;
        }

        public SupportSQLiteOpenHelper create(Configuration configuration) {
            return new SupportSQLiteOpenHelper(configuration, assetPath, fallback);
        }
    }
}
