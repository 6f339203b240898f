/*
 * Keeps one process-wide Room database stored in the file pr_7 and builds it lazily from the
 * packaged asset databases/pr_7.db. Callers reach it through getInstance and get its data access
 * objects through DaoProvider.
 */
package com.ixmera.prosecutorstest.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class FreeDatabase extends RoomDatabase implements DaoProvider{

    /**
     * Volatile, so a thread that takes the unlocked path in getInstance sees a fully built
     * database and never a half-built one.
     */
    private static volatile FreeDatabase instance;

    public static FreeDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (NewTestDatabase.class) {
                if (instance == null) {
                        // The application context is used so the singleton never holds a
                        // shorter-lived context. With no migration path, tables are dropped and
                        // recreated instead of migrated.
                        instance = Room.databaseBuilder(context.getApplicationContext(), FreeDatabase.class, "pr_7")
                                .fallbackToDestructiveMigration().createFromAsset("databases/pr_7.db").build();
                }
            }
        }
        return instance;
    }

    
}
