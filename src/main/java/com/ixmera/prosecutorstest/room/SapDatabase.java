/*
 * Keeps one process-wide NewTestDatabase, opened under the name sap and seeded from the sap.db
 * asset. getInstance creates it with double-checked locking on a volatile field, and a version
 * mismatch with no migration path rebuilds the database rather than failing.
 */
package com.ixmera.prosecutorstest.room;

import android.content.Context;

public abstract class SapDatabase extends androidx.room.RoomDatabase implements DaoProvider {
    private static volatile NewTestDatabase instance;

    public static NewTestDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (NewTestDatabase.class) {
                if (instance == null) {
                    androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context.getApplicationContext(),
                            NewTestDatabase.class, "sap").fallbackToDestructiveMigration();
                    // prepackaged database shipped in the assets
                    builder.createFromAsset("databases/" + "sap.db");
                    instance = (NewTestDatabase) builder.build();
                }
            }
        }
        return instance;
    }
}
