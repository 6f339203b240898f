package com.ixmera.prosecutorstest.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Each call site gets the same database object; the static instance keeps it open for the life of
 * the process.
 */
public abstract class PR7Database extends RoomDatabase implements DaoProvider {
    private static volatile PR7Database instance;

    /**
     * Double-checked locking with the volatile field means only one build ever runs, and other
     * threads never see a half-built instance.
     */
    public static PR7Database getInstance(Context context) {
        if (instance == null) {
            synchronized (NewTestDatabase.class) {
                if (instance == null) {
                    //Получаем контекст приложения с которым будет проинициализирована база
                    // и берем из assets, указанный как databases/pr_7.db в качестве основы.
                    instance = Room.databaseBuilder(context.getApplicationContext(), PR7Database.class, "pr_7")
                            .fallbackToDestructiveMigration()
                            .createFromAsset("databases/pr_7.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
