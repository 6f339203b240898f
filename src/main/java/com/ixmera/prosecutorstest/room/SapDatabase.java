package com.ixmera.prosecutorstest.room;

import android.content.Context;

public abstract class SapDatabase extends androidx.room.k implements DaoProvider {
    private static volatile NewTestDatabase instance;

    public static NewTestDatabase getInstance(Context context) {
        // The volatile read skips the lock after the first build. From then on context is unused,
        // so only the first call needs a non-null one.
        if (instance == null) {
            synchronized (NewTestDatabase.class) {
                if (instance == null) {
                    androidx.room.k.a_2 builder = androidx.room.j.a(context.getApplicationContext(),
                            NewTestDatabase.class, "sap").a();
                    // prepackaged database shipped in the assets
                    builder.b = "databases/" + "sap.db";
                    instance = (NewTestDatabase) builder.b();
                }
            }
        }
        return instance;
    }
}
