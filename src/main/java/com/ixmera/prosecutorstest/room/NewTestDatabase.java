/*
 * Holds one process-wide Room database, built from a bundled asset file. getInstance creates it on
 * the first call and returns the same object afterwards.
 */
package com.ixmera.prosecutorstest.room;

import android.content.Context;

public abstract class NewTestDatabase extends androidx.room.RoomDatabase implements DaoProvider {
    private static final String mDBName = "prosecutorstest_new";
    private static volatile NewTestDatabase INSTANCE;

    public static NewTestDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (NewTestDatabase.class) {
                if (INSTANCE == null) {
                    androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context.getApplicationContext(),
                            NewTestDatabase.class, mDBName).fallbackToDestructiveMigration();
                    // When no database file exists yet, Room copies
                    // assets/databases/prosecutorstest_new.db instead of starting with empty
                    // tables.
                    builder.createFromAsset("databases/" + mDBName + ".db");
                    INSTANCE = (NewTestDatabase) builder.build();
                }
            }
        }
        return INSTANCE;
    }
}
