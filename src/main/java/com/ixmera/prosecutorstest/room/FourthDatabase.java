/*
 * Hands out one process-wide NewTestDatabase, built lazily under a class lock and stored in the
 * file named fourth.
 */
package com.ixmera.prosecutorstest.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class FourthDatabase extends RoomDatabase implements DaoProvider {

    private static volatile NewTestDatabase instance;

    public static NewTestDatabase getFourthDatabase(final Context context) {
        if (instance == null) {
            synchronized (NewTestDatabase.class) {
                if (instance == null) {
                    // Room builds NewTestDatabase here with the application context, so no
                    // Activity is retained. Tables are dropped and rebuilt when no migration
                    // covers a version change, and databases/fourth.db seeds the file only when it
                    // does not exist yet.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
                            NewTestDatabase.class, "fourth").fallbackToDestructiveMigration();


                    builder.createFromAsset("databases/fourth.db");

                    instance = (NewTestDatabase) builder.build();
                }
            }
        }
        return instance;
    }
}
