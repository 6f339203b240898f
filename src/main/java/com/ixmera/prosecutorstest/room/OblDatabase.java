package com.ixmera.prosecutorstest.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Each call site gets the same database object; the static instance keeps it open for the life of
 * the process.
 */
public abstract class OblDatabase extends RoomDatabase implements DaoProvider {
    private static volatile OblDatabase instance;

    /**
     * Double-checked locking with the volatile field means only one build ever runs, and other
     * threads never see a half-built instance.
     */
    public static OblDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (OblDatabase.class) {
                if (instance == null) {
                    // Получаем контекст приложения с которым будет проинициализирована база
                    // и берем из assets, указанный как databases/obl.db в качестве основы.
                    instance = Room.databaseBuilder(context.getApplicationContext(), OblDatabase.class, "obl")
                            .fallbackToDestructiveMigration()
                            .createFromAsset("databases/obl.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
