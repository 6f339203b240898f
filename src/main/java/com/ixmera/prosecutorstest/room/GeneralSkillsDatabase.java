/*
 * Lazily builds one process-wide Room database named general_skills, seeded from a bundled asset
 * file, and returns that same instance to every later caller; double-checked locking on a volatile
 * field stops concurrent first calls from building two.
 */
package com.ixmera.prosecutorstest.room;

import android.content.Context;

public abstract class GeneralSkillsDatabase extends androidx.room.RoomDatabase implements DaoProvider {
    private static volatile GeneralSkillsDatabase instance;

    public static GeneralSkillsDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (GeneralSkillsDatabase.class) {
                if (instance == null) {
                    androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context.getApplicationContext(), GeneralSkillsDatabase.class,
                            "general_skills");
                    // Lets DAO queries run on the UI thread instead of failing Room's main-thread
                    // check.
                    builder.allowMainThreadQueries();
                    // prepackaged database shipped in the assets
                    builder.createFromAsset("databases/general_skills.db");
                    instance = (GeneralSkillsDatabase) builder.fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
}
