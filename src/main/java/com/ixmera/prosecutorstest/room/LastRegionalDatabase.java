/*
 * Lazily builds one process-wide Room database named last_regional, copied from a bundled asset on
 * first creation and rebuilt destructively when no migration fits; double-checked locking on a
 * volatile field gives concurrent first calls one shared instance.
 */
package com.ixmera.prosecutorstest.room;

import android.content.Context;

public abstract class LastRegionalDatabase extends androidx.room.RoomDatabase implements DaoProvider {
    private static volatile LastRegionalDatabase instance;

    public static LastRegionalDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LastRegionalDatabase.class) {
                if (instance == null) {
                    androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context.getApplicationContext(),
                            LastRegionalDatabase.class, "last_regional").fallbackToDestructiveMigration();
                    // prepackaged database shipped in the assets
                    builder.createFromAsset("databases/last_regional.db");
                    // Main-thread queries are not enabled for this database.
                    instance = (LastRegionalDatabase) builder.build();
                }
            }
        }
        return instance;
    }

}
