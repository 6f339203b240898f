package com.ixmera.prosecutorstest.room;

import android.content.Context;

public abstract class TestDatabase extends androidx.room.k implements DaoProvider {
    private volatile static TestDatabase INSTANCE;

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance. Using the application context keeps the singleton from holding on to an activity.
     */
    public static TestDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (TestDatabase.class) {
                // A second check inside the lock stops two threads that both saw null from
                // building two databases.
                if (INSTANCE == null) {
                    androidx.room.k.a_2 builder = androidx.room.j.a(context.getApplicationContext(),
                            TestDatabase.class,"prosecutorstest")
                            .a();

                    // Prepackaged database file
                    builder.b = "databases/prosecutorstest.db";

                    INSTANCE = (TestDatabase) builder.b();
                }
            }
        }
        return INSTANCE;
    }
}
