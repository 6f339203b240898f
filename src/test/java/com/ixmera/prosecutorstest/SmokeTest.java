package com.ixmera.prosecutorstest;

import static org.junit.Assert.*;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class SmokeTest {
    @Test public void runs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Тести", app.getString(R.string.app_name));
        assertEquals(34, app.getApplicationInfo().targetSdkVersion);
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("create table t(a)");
        db.execSQL("insert into t values (1)");
        assertEquals(1, android.database.DatabaseUtils.longForQuery(db, "select count(*) from t", null));
    }
}
