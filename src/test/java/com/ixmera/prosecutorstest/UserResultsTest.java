/*
 * Robolectric tests of the user-results screen opened from MainActivity's options menu. One test
 * answers three questions of the first theme through the widgets and checks the counts listed per
 * theme. The others write counts through ThemeDao and check the right/wrong order switch, its menu
 * title across recreation, and that switching twice starts no extra work on return. Helpers read
 * the list as "theme | counts" strings, always after Screens.settle().
 */
package com.ixmera.prosecutorstest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixmera.prosecutorstest.TestModes.DatabaseMode;
import com.ixmera.prosecutorstest.room.ThemeDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserResultsTest {
    private static final String THEME_1 = "Закон «Про прокуратуру» (Тест ПР-7)";
    private static final String THEME_2 = "Кримінальний процес (Тест ПР-7)";
    private static final String THEME_3 = "Професійна етика (Тест ПР-7)";

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        Screens.hintsSeen();
    }

    /** Each row: the theme's name and its counts, as the list shows them. */
    private static List<String> rows(Activity activity) {
        // The rows are the children of the first child of user_result_list, not of the list
        // itself; each becomes its result_theme and result_counts texts joined by " | ".
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.user_result_list)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            texts.add(((TextView) row.findViewById(R.id.result_theme)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.result_counts)).getText());
        }
        return texts;
    }

    private static void openResults(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.user_results);
        Screens.settle();
    }

    private static CharSequence orderTitle(Activity activity) {
        return shadowOf(activity).getOptionsMenu().findItem(R.id.user_results_order).getTitle();
    }

    private static String firstTheme(Activity activity) {
        // split takes a regex, so the bar is escaped; the part before it is the theme, and get(0)
        // throws if the list is empty.
        return rows(activity).get(0).split(" \\| ")[0];
    }

    /** Rotates, then checks the first theme and the order item's title. */
    private static void assertOrder(ActivityController<MainActivity> controller, String first, int title) {
        // recreate() rebuilds the activity as a configuration change does, so this shows whether
        // the order and its title outlive the old instance.
        controller.recreate();
        Screens.settle();
        assertEquals(first, firstTheme(controller.get()));
        assertEquals(controller.get().getString(title), orderTitle(controller.get()));
    }

    /** The free bank's results: theme 2 has the most right answers, theme 3 the most wrong ones. */
    private static ActivityController<MainActivity> resultsWithCounts() {
        ActivityController<MainActivity> controller = Screens.bank(DatabaseMode.FREE);
        ThemeDao themes = QuestionRepository.getInstance().database.themeDao();
        // blockingAwait lets each Completable finish, so the counts are stored before the screen
        // opens and reads them.
        themes.updateCounts(2, 3).blockingAwait();
        themes.updateFalseCounts(3, 2).blockingAwait();
        openResults(controller.get());
        return controller;
    }

    /** The background work the screen starts when the app is left and shown again. */
    private static int workOnReturn(ActivityController<MainActivity> controller) {
        int before = Screens.started();
        // A full leave-and-return lifecycle; the result is how far Screens.started() grew across
        // it and the settle after it.
        controller.pause().stop().restart().resume();
        Screens.settle();
        return Screens.started() - before;
    }

    @Test
    public void resultsCountTheAnswersOfAThemeTest() {
        MainActivity activity = Screens.bank(DatabaseMode.FREE).get();
        activity.findViewById(R.id.theme_name).performClick();
        Screens.settle();
        activity.findViewById(R.id.action_start_test_from_questions).performClick();
        Screens.settle();
        // Theme 1's right answers are the 2nd, 3rd and 4th: one right, two wrong.
        for (int answer : new int[]{R.id.answer_2, R.id.answer_1, R.id.answer_1}) {
            ((RadioButton) activity.findViewById(answer)).setChecked(true);
            // Two presses of the same button per answer, which by its name first checks and then
            // moves on or finishes.
            activity.findViewById(R.id.answer_check_next_finish_button).performClick();
            activity.findViewById(R.id.answer_check_next_finish_button).performClick();
            Screens.settle();
        }
        // Confirms the dialog shown after the last answer; Back then leaves the test so the menu
        // can open the results.
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        activity.onBackPressed();
        Screens.settle();

        openResults(activity);

        // A hidden progress bar shows the load ended, so the rows are complete.
        assertEquals(View.GONE, activity.findViewById(R.id.user_result_progress_bar).getVisibility());
        List<String> rows = rows(activity);
        // Every theme gets a row, also the two never answered.
        assertEquals(3, rows.size());
        // Theme 1 leads as the only theme with a right answer; result_item_counts gets 1 right and
        // 2 wrong.
        assertEquals(THEME_1 + " | " + activity.getString(R.string.result_item_counts, 1, 2), rows.get(0));
    }

    @Test
    public void orderSwitchesBetweenRightAndWrongCountsAndSurvivesRotation() {
        ActivityController<MainActivity> controller = resultsWithCounts();
        // The list starts sorted by right answers, so theme 2 leads, and the item offers the order
        // by wrong ones.
        assertOrder(controller, THEME_2, R.string.user_results_order_false);

        shadowOf(controller.get()).clickMenuItem(R.id.user_results_order);
        Screens.settle();
        assertEquals(THEME_3, firstTheme(controller.get()));
        // The title follows when the menu is prepared again, here after the rotation.
        assertOrder(controller, THEME_3, R.string.user_results_order_true);

        shadowOf(controller.get()).clickMenuItem(R.id.user_results_order);
        Screens.settle();
        // A second press goes back to the right-answer order.
        assertEquals(THEME_2, firstTheme(controller.get()));
    }

    @Test
    public void orderSwitchesLeaveOnlyTheChosenOrderObserved() {
        ActivityController<MainActivity> controller = resultsWithCounts();
        // Baseline taken before any switch, to compare after two.
        int work = workOnReturn(controller);
        shadowOf(controller.get()).clickMenuItem(R.id.user_results_order);
        shadowOf(controller.get()).clickMenuItem(R.id.user_results_order);
        Screens.settle();
        // Two presses bring back the first order; equal work on return means the briefly chosen
        // order is no longer observed.
        assertEquals(work, workOnReturn(controller));
        assertEquals(THEME_2, firstTheme(controller.get()));
    }
}
