/*
 * Keeps one process-wide regional Room database, built on first use from the prepackaged asset
 * file and created with double-checked locking on a volatile field. fallbackToDestructiveMigration
 * makes Room rebuild the database, rather than fail, when the stored version has no migration
 * path.
 */
package com.ixmera.prosecutorstest.room;

import android.content.Context;

public abstract class RegionalDatabase extends androidx.room.RoomDatabase implements DaoProvider {
    private static volatile RegionalDatabase instance;

    public static RegionalDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (NewTestDatabase.class) {
                if (instance == null) {
                    androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context.getApplicationContext(),
                            RegionalDatabase.class, "prosecutorstest_regional").fallbackToDestructiveMigration();
                    // prepackaged database shipped in the assets
                    builder.createFromAsset("databases/" + "prosecutorstest_regional.db");
                    instance = (RegionalDatabase) builder.build();
                }
            }
        }
        return instance;
    }
}
