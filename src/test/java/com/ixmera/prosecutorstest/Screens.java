package com.ixmera.prosecutorstest;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixmera.prosecutorstest.room.DoborDatabase;
import com.ixmera.prosecutorstest.room.FourthDatabase;
import com.ixmera.prosecutorstest.room.FreeDatabase;
import com.ixmera.prosecutorstest.room.GenDatabase;
import com.ixmera.prosecutorstest.room.GeneralSkillsDatabase;
import com.ixmera.prosecutorstest.room.LastRegionalDatabase;
import com.ixmera.prosecutorstest.room.NewTestDatabase;
import com.ixmera.prosecutorstest.room.OblDatabase;
import com.ixmera.prosecutorstest.room.PR7Database;
import com.ixmera.prosecutorstest.room.RegionalDatabase;
import com.ixmera.prosecutorstest.room.SapDatabase;
import com.ixmera.prosecutorstest.room.TestDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * What the tests and the start driver share: a fresh app state, a bank's screen, letting the work finish, and the
 * showing dialog.
 */
final class Screens {
    private static final Class<?>[] SINGLETONS = {QuestionRepository.class, TestDatabase.class, NewTestDatabase.class,
            RegionalDatabase.class, LastRegionalDatabase.class, GeneralSkillsDatabase.class, PR7Database.class,
            OblDatabase.class, GenDatabase.class, SapDatabase.class, FourthDatabase.class, DoborDatabase.class,
            FreeDatabase.class};
    /** Tasks of the RxJava schedulers (the app's background work) running now. */
    private static final AtomicInteger running = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    private Screens() {
    }

    /** Forgets the app's singletons (the repository and the open banks), which outlive one test's application. */
    static void reset() throws IllegalAccessException {
        for (Class<?> type : SINGLETONS) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** The first-launch explanations count as seen. */
    static void hintsSeen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("first_launch_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("ThemesFragment", false).putBoolean("QuestionListFragment", false)
                .putBoolean("HistoryFragment", false).commit();
    }

    /** MainActivity on a bank, as the start screen opens it. */
    static ActivityController<MainActivity> bank(TestModes.DatabaseMode mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("database_mode", mode);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller;
    }

    /** Lets the main looper and the background work run until both are quiet. */
    static void settle() {
        try {
            for (int quiet = 0; quiet < 5; ) {
                boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || running.get() > 0;
                shadowOf(Looper.getMainLooper()).idle();
                quiet = busy ? 0 : quiet + 1;
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The dialog showing now, or null. */
    static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Presses a button of the showing dialog (AlertDialog.BUTTON_POSITIVE, ...) and lets the work finish. */
    static void press(int which) {
        dialog().getButton(which).performClick();
        settle();
    }
}
