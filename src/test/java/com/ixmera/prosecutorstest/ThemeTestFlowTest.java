/*
 * Runs MainActivity's theme flow for a bank: the theme list, a theme's question list with its
 * saved scroll position, the resumable theme test with marked answers, the result dialog, the
 * saved progress, the timer and rotation. The expected questions, answers and descriptions are
 * read from the app's own database through QuestionRepository and firstThemeQuestions, so the
 * assertions follow the data in the bank, not fixed texts. The controller field is kept so that
 * tests can pause, stop, restart or rotate the activity. The progress checks read the file named
 * by free_test_prefs_file_name, where key "1position" holds the list position and key "1" holds
 * the current question's id for theme 1.
 */
package com.ixmera.prosecutorstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixmera.prosecutorstest.TestModes.DatabaseMode;
import com.ixmera.prosecutorstest.room.DaoProvider;
import com.ixmera.prosecutorstest.room.QuestionWithAnswers;
import com.ixmera.prosecutorstest.test.QuestionListFragment;
import com.ixmera.prosecutorstest.test.ResumableThemeTestFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Issue 4: the theme list, a theme's question list and the theme test in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTestFlowTest {
    /**
     * Set by Screens.bank or openFirstTheme; activity() throws NullPointerException until one of
     * them has run.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws IllegalAccessException {
        Screens.reset();
        Screens.hintsSeen();
    }

    private MainActivity activity() {
        return controller.get();
    }

    /** The bank's screen with its first theme tapped. */
    private void openFirstTheme(DatabaseMode mode) {
        controller = Screens.bank(mode);
        // Child 0 of the theme list's row container is the first theme; the click settles, so the
        // question list is open on return.
        click(rows(R.id.themes_list).getChildAt(0));
    }

    private ViewGroup rows(int listId) {
        // The list's first child is the view group that holds the rows; both the theme list and
        // the question list are read this way.
        return (ViewGroup) ((ViewGroup) activity().findViewById(listId)).getChildAt(0);
    }

    private void click(View view) {
        view.performClick();
        Screens.settle();
    }

    private void click(int id) {
        click(activity().findViewById(id));
    }

    private androidx.fragment.app.Fragment screen() {
        return activity().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String text(int id) {
        return ((TextView) activity().findViewById(id)).getText().toString();
    }

    private String title() {
        return activity().getActionBar().getTitle().toString();
    }

    private static CharSequence dialogTitle() {
        return shadowOf(Screens.dialog()).getTitle();
    }

    private RadioButton answer(int i) {
        return (RadioButton) ((RadioGroup) activity().findViewById(R.id.answer_radio_group)).getChildAt(i);
    }

    private Button button() {
        return activity().findViewById(R.id.answer_check_next_finish_button);
    }

    /** Chooses answer i and presses check. */
    private void answerWith(int i) {
        click(answer(i));
        click(button());
    }

    private static int background(View view) {
        // The resource the background was inflated from tells the true, wrong and plain answer
        // drawables apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The seconds the action bar's Chronometer counts from its base. */
    private long shownSeconds() {
        Chronometer timer = (Chronometer) shadowOf(activity()).getOptionsMenu().findItem(R.id.timer).getActionView();
        // Seconds since the Chronometer's base, rounded down; a base set 30 s of looper time
        // earlier gives 30.
        return (SystemClock.elapsedRealtime() - timer.getBase()) / 1000;
    }

    private static DaoProvider database() {
        // The database the app itself uses, reached through the repository singleton that reset
        // clears between tests.
        return QuestionRepository.getInstance().database;
    }

    private static List<QuestionWithAnswers> firstThemeQuestions() {
        // The test and the question list are expected to show these questions in this same order.
        return database().questionWithAnswersDao().getUnusedWithAnswersByTheme(1).blockingGet();
    }

    private static int rightAnswer(QuestionWithAnswers card) {
        // Has no bound, so a card with no answer whose truth is 1 ends in
        // IndexOutOfBoundsException.
        for (int i = 0; ; i++) if (card.answers.get(i).truth == 1) return i;
    }

    private static List<Integer> ids(List<QuestionWithAnswers> cards) {
        return cards.stream().map(card -> card.question.id).collect(Collectors.toList());
    }

    /** The free bank's progress file. */
    private SharedPreferences progress() {
        return activity().getSharedPreferences(activity().getString(R.string.free_test_prefs_file_name), Context.MODE_PRIVATE);
    }

    /** Back, yes, and OK on the result: the test is left for the question list. */
    private void leaveTest() {
        // Back asks for confirmation, the first positive ends the test and shows the result, and
        // the second positive dismisses the result.
        activity().onBackPressed();
        Screens.settle();
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        Screens.press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void themeListOpensTheQuestionsAndComesBackToTheScrolledRow() {
        controller = Screens.bank(DatabaseMode.FREE);
        ViewGroup themes = rows(R.id.themes_list);
        assertEquals(3, themes.getChildCount());
        String themeName = ((TextView) themes.getChildAt(0)).getText().toString();
        assertEquals("Закон «Про прокуратуру» (Тест ПР-7)", themeName);
        assertEquals("Професійна етика (Тест ПР-7)", ((TextView) themes.getChildAt(2)).getText().toString());

        click(themes.getChildAt(0));
        assertTrue(screen() instanceof QuestionListFragment);
        assertEquals(themeName, title());
        SharedPreferences prefs = progress();
        activity().onBackPressed();
        Screens.settle();
        // Leaving the question list saves a position for theme 1 under "1position".
        assertEquals("unscrolled: the last row in view (the second) less one", 0, prefs.getInt("1position", -1));

        click(rows(R.id.themes_list).getChildAt(0));
        View list = activity().findViewById(R.id.questions_list);
        // Scrolls one page at a time until the end, settling after each step so the rows are laid
        // out.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight());
            Screens.settle();
        }
        List<QuestionWithAnswers> questions = firstThemeQuestions();
        ViewGroup rows = rows(R.id.questions_list);
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(questions.get(i).question.question, ((TextView) rows.getChildAt(i).findViewById(R.id.question_text)).getText().toString());
            String answers = ((TextView) rows.getChildAt(i).findViewById(R.id.question_answers)).getText().toString();
            // Every answer is listed with ✓ in front when its truth is 1 and with • in front
            // otherwise.
            questions.get(i).answers.forEach(answer -> assertTrue(answers.contains((answer.truth == 1 ? "✓ " : "• ") + answer.text)));
        }
        activity().onBackPressed();
        Screens.settle();
        // Reopening after the scroll restores the list to position 1, so row 1's top is the scroll
        // offset.
        assertEquals("scrolled to the end: the last row less one", 1, prefs.getInt("1position", -1));
        click(rows(R.id.themes_list).getChildAt(0));
        list = activity().findViewById(R.id.questions_list);
        assertEquals(rows(R.id.questions_list).getChildAt(1).getTop(), list.getScrollY());
    }

    @Test
    public void themeTestOfALockedBanksFirstThemeMarksEachAnswerAndEndsWithTheResult() {
        // The bank is locked, but its first theme's test still runs in full.
        openFirstTheme(DatabaseMode.PROSECUTORS_TEST);
        String themeName = title();
        List<QuestionWithAnswers> questions = firstThemeQuestions();
        click(R.id.action_start_test_from_questions);
        assertTrue(screen() instanceof ResumableThemeTestFragment);
        for (int n = 0; n < 3; n++) {
            QuestionWithAnswers card = questions.get(n);
            assertEquals("Питання " + (n + 1) + " з 3", title());
            assertEquals(card.question.question, text(R.id.test_question));
            for (int i = 0; i < 4; i++) {
                assertEquals(card.answers.get(i).text, answer(i).getText().toString());
                assertTrue(answer(i).isEnabled());
            }
            // Before an answer is chosen, the check button is invisible and no description is
            // shown.
            assertEquals(View.INVISIBLE, button().getVisibility());
            assertEquals(View.GONE, activity().findViewById(R.id.description_test).getVisibility());

            int right = rightAnswer(card);
            // Only the first question is answered wrong. For example, if right is 3, then chosen
            // is (3 + 1) % 4 = 0; this gives 2 right and 1 wrong.
            int chosen = n == 0 ? (right + 1) % 4 : right;
            click(answer(chosen));
            assertEquals(View.VISIBLE, button().getVisibility());
            assertEquals(activity().getString(R.string.check), button().getText().toString());
            click(button());
            for (int i = 0; i < 4; i++) {
                assertFalse(answer(i).isEnabled());
                // After check, the right answer gets the true drawable, a wrong choice gets the
                // wrong drawable, and the rest keep the plain states drawable.
                int expected = i == right ? R.drawable.answer_button_true
                        : i == chosen ? R.drawable.answer_button_wrong : R.drawable.answer_radio_button_states;
                assertEquals("question " + n + " answer " + i, expected, background(answer(i)));
            }
            assertEquals(View.VISIBLE, activity().findViewById(R.id.description_test).getVisibility());
            assertEquals(card.question.description, text(R.id.description_test));
            // The button reads next after questions 1 and 2, and finish after question 3.
            assertEquals(activity().getString(n < 2 ? R.string.next : R.string.finish), button().getText().toString());
            click(button());
        }

        String result = shadowOf(Screens.dialog()).getMessage().toString();
        // The time arguments are given as 0, 0 and 0, because nothing in this test advances the
        // looper clock; the timer test passes 0, 0 and 45 for 45 seconds.
        assertTrue(result, result.startsWith(activity().getString(R.string.result_list_dialog, 2, 1)
                + activity().getString(R.string.result_list_dialog_time, 0L, 0L, 0L)));
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen() instanceof QuestionListFragment);
        // onDismissed titles the activity app_name; the list, resumed after it, titles it with its theme.
        assertEquals(themeName, title());
    }

    @Test
    public void progressIsTheLastShownQuestionAndIsContinuedOrStartedOver() {
        openFirstTheme(DatabaseMode.FREE);
        SharedPreferences progress = progress();
        List<QuestionWithAnswers> questions = firstThemeQuestions();
        click(R.id.action_continue_test);
        // With no saved progress, continue only shows a toast and stays on the question list.
        assertEquals(activity().getString(R.string.no_saved_questions), ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof QuestionListFragment);

        click(R.id.action_start_test_from_questions);
        // Progress is saved as soon as a question is shown, before it is answered; moving on saves
        // the second question's id.
        assertEquals(questions.get(0).question.id, progress.getInt("1", 0));
        answerWith(0);
        click(button());
        assertEquals(questions.get(1).question.id, progress.getInt("1", 0));
        leaveTest();

        // Continue resumes at the saved question, the second one.
        click(R.id.action_continue_test);
        assertEquals(questions.get(1).question.question, text(R.id.test_question));
        leaveTest();

        click(R.id.action_start_test_from_questions);
        // Starting again while progress is saved asks first; the positive button continues at the
        // saved question.
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(questions.get(1).question.question, text(R.id.test_question));
        leaveTest();

        click(R.id.action_start_test_from_questions);
        // The negative button asks a second time, and its positive button starts over from
        // question 1, saving question 1's id again.
        Screens.press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(activity().getString(R.string.confirm_continue_dialog_title), dialogTitle());
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen() instanceof ResumableThemeTestFragment);
        assertEquals(questions.get(0).question.question, text(R.id.test_question));
        assertEquals(questions.get(0).question.id, progress.getInt("1", 0));
    }

    @Test
    public void answersCountForTheThemeAndGoToMistakesAndHistory() {
        openFirstTheme(DatabaseMode.FREE);
        List<QuestionWithAnswers> questions = firstThemeQuestions();
        int trueCount = database().themeDao().getTrueCount(1).blockingGet();
        int falseCount = database().themeDao().getFalseCount(1).blockingGet();
        click(R.id.action_start_test_from_questions);
        // The first answer is wrong and the second is right, so each of theme 1's counters rises
        // by exactly one.
        answerWith((rightAnswer(questions.get(0)) + 1) % 4);
        click(button());
        answerWith(rightAnswer(questions.get(1)));

        assertEquals(trueCount + 1, (int) database().themeDao().getTrueCount(1).blockingGet());
        assertEquals(falseCount + 1, (int) database().themeDao().getFalseCount(1).blockingGet());
        // Theme 1's wrong-answer query holds only the first question, while the unfiltered query
        // returns both answered questions in the order they were answered.
        assertEquals(List.of(questions.get(0).question.id), ids(database().questionWithAnswersDao().getWrongWithAnswersByTheme(1).blockingGet()));
        assertEquals(List.of(questions.get(0).question.id, questions.get(1).question.id),
                ids(database().questionWithAnswersDao().getWrongWithAnswers().blockingGet()));
    }

    @Test
    public void upOrBackInATestAsksFirstAndYesShowsTheResult() {
        openFirstTheme(DatabaseMode.FREE);
        click(R.id.action_start_test_from_questions);
        // Up during a test asks the same confirmation as Back; the negative button keeps the test
        // open.
        shadowOf(activity()).clickMenuItem(android.R.id.home);
        Screens.settle();
        assertEquals(activity().getString(R.string.dialog_confirm_title), dialogTitle());
        Screens.press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(Screens.dialog());
        assertTrue(screen() instanceof ResumableThemeTestFragment);

        activity().onBackPressed();
        Screens.settle();
        assertEquals(activity().getString(R.string.dialog_confirm_title), dialogTitle());
        // Confirming ends the test and shows the result dialog.
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity().getString(R.string.result_dialog_title), dialogTitle());
    }

    @Test
    public void timerCountsWhileTheTestShowsAndGivesTheResultTime() {
        openFirstTheme(DatabaseMode.FREE);
        click(R.id.action_start_test_from_questions);
        // 30 s of looper time pass while the test is showing, then 60 s pass while the activity is
        // stopped, then 15 s more after it resumes; only 30 + 15 = 45 s are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(30, shownSeconds());
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(45, shownSeconds());

        activity().onBackPressed();
        Screens.settle();
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        String result = shadowOf(Screens.dialog()).getMessage().toString();
        // The result reports the same 45 seconds as 0, 0 and 45.
        assertTrue(result, result.contains(activity().getString(R.string.result_list_dialog_time, 0L, 0L, 45L)));
    }

    @Test
    public void rotationKeepsTheAnsweredQuestionAndTheTimer() {
        openFirstTheme(DatabaseMode.FREE);
        QuestionWithAnswers card = firstThemeQuestions().get(0);
        click(R.id.action_start_test_from_questions);
        int right = rightAnswer(card);
        int wrong = (right + 1) % 4;
        answerWith(wrong);
        // The 20 s pass after the answer has been checked, while the first question still shows
        // its marks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        RuntimeEnvironment.setQualifiers("+land");
        // Recreates the activity in landscape; settling afterwards lets the restored fragment
        // reload its question.
        controller.configurationChange();
        Screens.settle();

        assertTrue(screen() instanceof ResumableThemeTestFragment);
        assertEquals("Питання 1 з 3", title());
        assertEquals(card.question.question, text(R.id.test_question));
        for (int i = 0; i < 4; i++) {
            assertEquals(card.answers.get(i).text, answer(i).getText().toString());
            // After the rotation only the wrong choice is still checked, every answer stays
            // locked, and the timer still shows the 20 s from before.
            assertEquals(i == wrong, answer(i).isChecked());
            assertFalse(answer(i).isEnabled());
        }
        assertEquals(R.drawable.answer_button_wrong, background(answer(wrong)));
        assertEquals(R.drawable.answer_button_true, background(answer(right)));
        assertEquals(View.VISIBLE, activity().findViewById(R.id.description_test).getVisibility());
        assertEquals(card.question.description, text(R.id.description_test));
        assertEquals(activity().getString(R.string.next), button().getText().toString());
        assertEquals(20, shownSeconds());
    }
}
