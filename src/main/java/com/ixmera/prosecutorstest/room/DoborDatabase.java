/*
 * Keeps one process-wide DoborDatabase: it is built lazily with double-checked locking on the
 * class, stored in the file dobor_2021 and first filled from the asset databases/dobor_2021.db.
 */
package com.ixmera.prosecutorstest.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class DoborDatabase extends RoomDatabase implements DaoProvider {

    private static volatile DoborDatabase instance;

    public static DoborDatabase getDoborDatabase(final Context context) {
        if (instance == null) {
            synchronized (DoborDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity.
                    // Destructive fallback drops and recreates the tables when a version change
                    // has no migration. The asset is copied only when the file does not exist yet.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
                            DoborDatabase.class, "dobor_2021").fallbackToDestructiveMigration();


                    builder.createFromAsset("databases/dobor_2021.db");

                    instance = (DoborDatabase) builder.build();
                }
            }
        }
        return instance;
    }
}
