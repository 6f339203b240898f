/*
 * Keeps one process-wide Room database stored in the file gen and builds it lazily from the
 * packaged asset databases/gen.db. Callers reach it through getInstance and get its data access
 * objects through DaoProvider.
 */
package com.ixmera.prosecutorstest.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class GenDatabase extends RoomDatabase implements DaoProvider{

    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a completely built
     * database.
     */
    private static volatile GenDatabase instance;

    public static GenDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (GenDatabase.class) {
                if (instance == null) {
                        // The asset path joins "databases/gen" and ".db" into databases/gen.db.
                        // With no migration path, tables are dropped and recreated.
                        instance = Room.databaseBuilder(context.getApplicationContext(), GenDatabase.class, "gen")
                                .fallbackToDestructiveMigration().createFromAsset("databases/gen"+ ".db").build();
                }
            }
        }
        return instance;
    }

    
}
