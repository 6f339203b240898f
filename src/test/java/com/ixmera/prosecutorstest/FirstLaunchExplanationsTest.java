/*
 * Checks that the themes, question-list and history screens each show their explanation dialog
 * only on the first visit. The dialog's message must match the screen's string, and pressing OK
 * must store false under the screen's name in "first_launch_prefs". A second opening of the bank
 * then shows none of the three dialogs. Screens.reset runs before the test.
 */
package com.ixmera.prosecutorstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.ixmera.prosecutorstest.TestModes.DatabaseMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchExplanationsTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    /** The showing explanation has the message; OK stores false under the screen's name. */
    private static void acknowledge(MainActivity activity, int message, String screen) {
        // The dialog's message view must hold the given string resource. After OK the screen's
        // flag must read false even with a default of true, and no dialog must remain.
        AlertDialog dialog = Screens.dialog();
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        SharedPreferences prefs = activity.getSharedPreferences("first_launch_prefs", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean(screen, true));
        assertNull(Screens.dialog());
    }

    private static void back(MainActivity activity) {
        // Back is sent to the activity directly and then Screens.settle runs, returning from the
        // question list or history to the themes screen.
        activity.onBackPressed();
        Screens.settle();
    }

    @Test
    public void eachScreenExplainsItselfOnceOnly() {
        MainActivity activity = Screens.bank(DatabaseMode.FREE).get();
        acknowledge(activity, R.string.explain_dialog_theme_message, "ThemesFragment");
        Screens.click(activity, R.id.theme_name);
        acknowledge(activity, R.string.explain_dialog_question_message, "QuestionListFragment");
        back(activity);
        Screens.click(activity, R.id.action_start_history);
        acknowledge(activity, R.string.explain_dialog_history_message, "HistoryFragment");
        back(activity);

        // A fresh activity for the same bank reads the stored flags, so none of the three screens
        // shows its dialog again.
        activity = Screens.bank(DatabaseMode.FREE).get();
        assertNull(Screens.dialog());
        Screens.click(activity, R.id.theme_name);
        assertNull(Screens.dialog());
        back(activity);
        Screens.click(activity, R.id.action_start_history);
        assertNull(Screens.dialog());
    }
}
