/*
 * Keeps one process-wide Room database, filled from a prepackaged asset and created on the first
 * getInstance call using double-checked locking on the class.
 */
package com.ixmera.prosecutorstest.room;

import android.content.Context;

public abstract class TestDatabase extends androidx.room.RoomDatabase implements DaoProvider {
    private volatile static TestDatabase INSTANCE;

    public static TestDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (TestDatabase.class) {
                if (INSTANCE == null) {
                    androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context.getApplicationContext(),
                            TestDatabase.class,"prosecutorstest")
                            .fallbackToDestructiveMigration();

                    // Prepackaged database file
                    builder.createFromAsset("databases/prosecutorstest.db");

                    // Builder is a raw type here, so build() returns RoomDatabase and needs this
                    // cast.
                    INSTANCE = (TestDatabase) builder.build();
                }
            }
        }
        return INSTANCE;
    }
}
