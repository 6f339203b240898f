/*
 * Drives the general-skills screen through Robolectric. setUp reaches it the way a user does, by
 * building StartActivity, clicking its general-skills button and building GeneralSkillsActivity
 * from the intent that click started. Each test then taps theme rows, radio answers and the
 * check/next/finish button, and reads the fragment in general_skills_container, the action bar
 * title, the showing dialog and the theme counters in the database. Every tap goes through click
 * or Screens.press, which end with Screens.settle, so background RxJava work and main-looper tasks
 * are finished before anything is asserted.
 */
package com.ixmera.prosecutorstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixmera.prosecutorstest.room.DaoProvider;
import com.ixmera.prosecutorstest.test.GeneralSkillsFragment;
import com.ixmera.prosecutorstest.test.ThemeTestFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** General skills: the theme list, a theme's test inside GeneralSkillsActivity, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class GeneralSkillsFlowTest {
    private GeneralSkillsActivity activity;

    @Before
    public void setUp() throws IllegalAccessException {
        // Runs before any activity is built, so no database singleton left by an earlier test is
        // reused by this one.
        Screens.reset();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.general_skills_button).performClick();
        // The intent the button really launched is reused, so GeneralSkillsActivity gets exactly
        // the extras the start screen puts in.
        Intent started = shadowOf(start).getNextStartedActivity();
        activity = Robolectric.buildActivity(GeneralSkillsActivity.class, started).setup().get();
        // Waits for the theme query to fill the list; without it, rows(R.id.theme_name) could
        // still be empty when a test taps row 1.
        Screens.settle();
    }

    @Test
    public void themeTapOpensItsTestOnTheBackStack() {
        // Row 1 is the theme that opens without a purchase; row 2 stays locked, as the next test
        // shows.
        click(R.id.theme_name, 1);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.general_skills_container);
        assertTrue(shown instanceof ThemeTestFragment);
        assertEquals(1, shown.getArguments().getInt("theme_id"));
        assertEquals("Конституція України (Загальні навички)", shown.getArguments().getString("theme"));
        assertEquals("Коли ухвалено Конституцію України?", text(R.id.test_question));
        // The count is read from the framework getFragmentManager(), not from the support manager
        // that holds the shown fragment.
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void otherThemesStayLockedWithoutAccess() {
        // Without access, tapping row 2 adds no test fragment, so the list fragment stays in the
        // container.
        click(R.id.theme_name, 2);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.general_skills_container) instanceof GeneralSkillsFragment);
    }

    @Test
    public void finishedTestShowsItsResultAndOkReturnsToTheList() {
        click(R.id.theme_name, 1);
        assertEquals("Питання 1 з 3", activity.getActionBar().getTitle());
        // Each answer() checks a radio and presses check; the following click on the same button
        // moves on to the next question.
        answer(R.id.answer_2);
        assertEquals("Наступне", text(R.id.answer_check_next_finish_button));
        click(R.id.answer_check_next_finish_button, 1);
        answer(R.id.answer_1);
        // After check, the answers are locked, so an unchosen answer such as answer_3 is disabled.
        assertFalse(activity.findViewById(R.id.answer_3).isEnabled());
        click(R.id.answer_check_next_finish_button, 1);
        assertEquals("Питання 3 з 3", activity.getActionBar().getTitle());
        answer(R.id.answer_4);
        assertEquals("Завершити", text(R.id.answer_check_next_finish_button));
        click(R.id.answer_check_next_finish_button, 1);

        // The three answers give 2 right and 1 wrong, and the same counts are stored for theme 1.
        // Only the start of the message is compared, because the time spent varies.
        String result = shadowOf(Screens.dialog()).getMessage().toString();
        assertTrue(result, result.startsWith("Правильних відповідей: 2\nНеправильних відповідей: 1\nВитрачено часу:"));
        DaoProvider database = BasicApp.getDatabaseHolder().database;
        assertEquals(2, (int) database.themeDao().getTrueCount(1).blockingGet());
        assertEquals(1, (int) database.themeDao().getFalseCount(1).blockingGet());

        // OK returns to the list with its three theme rows and puts back the list's title.
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.general_skills_container) instanceof GeneralSkillsFragment);
        assertEquals(3, rows(R.id.theme_name).size());
        assertEquals("Тести", activity.getActionBar().getTitle());
    }

    @Test
    public void backOrUpDuringTheTestAsksFirst() {
        click(R.id.theme_name, 1);
        answer(R.id.answer_2);
        // Back after one checked answer asks for confirmation first; the negative button keeps the
        // test open and its fragment in place.
        activity.onBackPressed();
        Screens.settle();
        assertEquals("Завершити тест?", shadowOf(Screens.dialog()).getTitle());
        Screens.press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(Screens.dialog());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.general_skills_container) instanceof ThemeTestFragment);

        // Up asks the same question; the positive button ends the test, and the result counts only
        // the one answered question, as 1 right and 0 wrong.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Screens.settle();
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(shadowOf(Screens.dialog()).getMessage().toString()
                .startsWith("Правильних відповідей: 1\nНеправильних відповідей: 0"));
    }

    @Test
    public void backOnTheListLeavesWithoutAsking() {
        // On the list itself, Back finishes the activity at once, and no dialog was ever created.
        activity.onBackPressed();
        Screens.settle();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Checking the radio alone grades nothing; the press of the check button is what marks the
     * answer.
     */
    private void answer(int answerId) {
        ((RadioButton) activity.findViewById(answerId)).setChecked(true);
        click(R.id.answer_check_next_finish_button, 1);
    }

    private void click(int id, int n) {
        // n counts from 1 over the rows that are shown, in screen order; a position past the last
        // shown row throws IndexOutOfBoundsException.
        rows(id).get(n - 1).performClick();
        Screens.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown views with this id, in screen order. */
    private List<View> rows(int id) {
        // Searches from the decor view, so action bar views are included, and views that are not
        // shown are skipped together with their children.
        return Screens.shown(activity.getWindow().getDecorView(), id);
    }
}
