/*
 * Holds the Robolectric harness the tests share: resetting app singletons, opening a bank's
 * MainActivity as the start screen does, waiting until all work is done, and reaching the showing
 * dialog or the shown views. The static initializer installs an RxJava schedule handler that
 * counts scheduled tasks in WORK and STARTED, and settle combines WORK with the main looper's idle
 * state to decide that the app has gone quiet. Static fields of the app's singletons outlive each
 * test's application, so reset (and usually hintsSeen) must run before any activity is built, and
 * every interaction should be followed by settle before assertions.
 */
package com.ixmera.prosecutorstest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.RoomDatabase;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * What the tests and the start driver share: a fresh app state, a bank's screen, letting the work finish, and the
 * showing dialog.
 */
final class Screens {
    /**
     * Every non-final static field of these classes is cleared by reset; a singleton class left
     * off this list keeps its state from one test into the next.
     */
    private static final Class<?>[] SINGLETONS = {QuestionRepository.class, TestDatabase.class, NewTestDatabase.class,
            RegionalDatabase.class, LastRegionalDatabase.class, GeneralSkillsDatabase.class, PR7Database.class,
            OblDatabase.class, GenDatabase.class, SapDatabase.class, FourthDatabase.class, DoborDatabase.class,
            FreeDatabase.class};
    /** RxJava work handed to a scheduler (the app's background reads and writes) and not finished yet. */
    private static final AtomicInteger WORK = new AtomicInteger();
    /** RxJava work handed to a scheduler since the start. */
    private static final AtomicInteger STARTED = new AtomicInteger();

    static {
        // Wraps every task handed to an RxJava scheduler. Counting up happens when the task is
        // scheduled, and counting down happens in finally after it runs, so a task that throws is
        // still counted off.
        RxJavaPlugins.setScheduleHandler(task -> {
            WORK.incrementAndGet();
            STARTED.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    // A task that is disposed before it runs never reaches this line, which is why
                    // WORK can stay above zero and settle needs its deadline.
                    WORK.decrementAndGet();
                }
            };
        });
    }

    private Screens() {
    }

    /** Closes and forgets the app's singletons (the repository, the open banks), which outlive one test's application. */
    static void reset() throws IllegalAccessException {
        for (Class<?> type : SINGLETONS) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    Object bank = field.get(null);
                    // Only RoomDatabase values whose open helper exists are closed; other static
                    // values, such as the repository instance, are simply dropped by the next
                    // line.
                    if (bank instanceof RoomDatabase && ((RoomDatabase) bank).getOpenHelper() != null) {
                        ((RoomDatabase) bank).getOpenHelper().getWritableDatabase().database.close();
                    }
                    field.set(null, null);
                }
            }
        }
        // Counts left by tasks of an earlier test that never ran are dropped; STARTED keeps
        // counting from class load.
        WORK.set(0);
    }

    /** How much RxJava work (background queries and writes) was handed to a scheduler so far. */
    static int started() {
        // A test can read it before and after an action to see whether the action scheduled any
        // background work.
        return STARTED.get();
    }

    /** The first-launch explanations count as seen. */
    static void hintsSeen() {
        // false under each fragment's key means its first-launch explanation was already shown;
        // commit writes synchronously, before any activity reads the file.
        RuntimeEnvironment.getApplication().getSharedPreferences("first_launch_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("ThemesFragment", false).putBoolean("QuestionListFragment", false)
                .putBoolean("HistoryFragment", false).commit();
    }

    /** MainActivity on a bank, as the start screen opens it. */
    static ActivityController<MainActivity> bank(TestModes.DatabaseMode mode) {
        // The bank is passed as the database_mode extra, the same extra the start screen's buttons
        // set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("database_mode", mode);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller;
    }

    /** Lets the main looper and the background work run until both are quiet. */
    static void settle() {
        try {
            // Background work counts as busy only for ten seconds; after that only the main looper
            // decides, so a task disposed before it ran cannot hang the test.
            long end = System.currentTimeMillis() + 10_000; // work disposed before it ran is never counted off
            // Five quiet passes in a row are needed, 20 ms apart. For example, a query that
            // finishes on pass 3 posts its result to the main looper, pass 4 then sees the looper
            // not idle, and the count starts again from zero.
            for (int quiet = 0; quiet < 5; ) {
                boolean busy = !shadowOf(Looper.getMainLooper()).isIdle()
                        || (WORK.get() > 0 && System.currentTimeMillis() < end);
                // Runs the main-looper tasks that are due now on every pass, including results
                // that background work posted back.
                shadowOf(Looper.getMainLooper()).idle();
                quiet = busy ? 0 : quiet + 1;
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it, and returns early.
            Thread.currentThread().interrupt();
        }
    }

    /** The dialog showing now, or null. */
    static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is looked at, and it is returned only while it is an
        // AlertDialog that is showing; a dismissed dialog gives null.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Presses a button of the showing dialog (AlertDialog.BUTTON_POSITIVE, ...) and lets the work finish. */
    static void press(int which) {
        // Throws NullPointerException when no AlertDialog is showing, which fails the test at the
        // press itself.
        dialog().getButton(which).performClick();
        settle();
    }

    /** Clicks the view with this id and lets the work finish. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The shown views with this id below root, in screen order. */
    static List<View> shown(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // A view that is not shown hides its whole subtree. The walk is depth-first in child
        // order, so views come out in layout order.
        if (!view.isShown()) return;
        if (view.getId() == id) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }
}
