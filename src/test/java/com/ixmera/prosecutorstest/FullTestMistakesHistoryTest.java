/*
 * Drives MainActivity through the full test, work on mistakes and the history for a bank, using
 * the Screens helpers. Answers are chosen by reading the current card from the shown fragment's
 * QuizViewModel and checking the radio button at the same index. The tests then assert titles, the
 * result dialog's text, the next screen and the database rows. Each test starts a fresh activity
 * after Screens.reset and Screens.hintsSeen.
 */
package com.ixmera.prosecutorstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.ixmera.prosecutorstest.TestModes.DatabaseMode;
import com.ixmera.prosecutorstest.room.AnswerEntity;
import com.ixmera.prosecutorstest.room.QuestionWithAnswers;
import com.ixmera.prosecutorstest.room.QuestionWithAnswersDao;
import com.ixmera.prosecutorstest.test.HistoryFragment;
import com.ixmera.prosecutorstest.test.TestFragment;
import com.ixmera.prosecutorstest.test.HistoryTestFragment;
import com.ixmera.prosecutorstest.test.MistakesTestFragment;
import com.ixmera.prosecutorstest.test.ResumableThemeTestFragment;
import com.ixmera.prosecutorstest.test.ThemesFragment;
import com.ixmera.prosecutorstest.viewmodel.QuizViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** The full test, work on mistakes and the history, started from the themes screen of a bank. */
@RunWith(RobolectricTestRunner.class)
public class FullTestMistakesHistoryTest {
    private MainActivity activity;

    @Before
    public void setUp() throws IllegalAccessException {
        Screens.reset();
        Screens.hintsSeen();
    }

    private QuestionWithAnswersDao questions() {
        return QuestionRepository.getInstance().database.questionWithAnswersDao();
    }

    private androidx.fragment.app.Fragment screen() {
        // The fragment currently in the container, which identifies the shown screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String title() {
        return activity.getActionBar().getTitle().toString();
    }

    private void click(int id) {
        Screens.click(activity, id);
    }

    /** Checks the shown question's right answer, or a wrong one, and presses the check button. */
    private void answer(boolean right) {
        // Takes the first answer whose truth matches right and checks the radio button at the same
        // index, which relies on the buttons following the card's answer order.
        QuestionWithAnswers card = ViewModelProviders.of(screen()).get(QuizViewModel.class).currentCard;
        RadioGroup group = activity.findViewById(R.id.answer_radio_group);
        int i = 0;
        while ((card.answers.get(i).truth == 1) != right) i++;
        ((RadioButton) group.getChildAt(i)).setChecked(true);
        click(R.id.answer_check_next_finish_button);
    }

    /** Answers every question of the shown test (right where {@code right} says so), a minute each, then finishes. */
    private String answerAll(boolean... right) {
        // Before each answer the main looper's clock moves one minute, so nine answers give 9
        // minutes in total and 1 minute on average. The second click on the same button moves to
        // the next question, or finishes after the last.
        for (boolean r : right) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            answer(r);
            click(R.id.answer_check_next_finish_button);
        }
        // After the last answer, the result dialog's message text is returned.
        return ((TextView) Screens.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The first theme's test answered wrong, right, wrong; back on the themes screen. */
    private void themeTestWithMistakes() {
        // Answers the first theme's three questions wrong, right, wrong. This leaves two mistakes
        // and three history entries, and OK plus Back return to the themes screen.
        click(R.id.theme_name);
        click(R.id.action_start_test_from_questions);
        answerAll(false, true, false);
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        activity.onBackPressed();
        Screens.settle();
    }

    /** Each test screen, left (paused, saved, stopped) as it opens, before its menu and timer exist, then shown again. */
    @Test
    public void testsLeftAsTheyOpenCarryOnWhenShownAgain() {
        // Each row lists the clicks that open one test, and screens holds the fragment class
        // expected at the same index. The last click goes straight to performClick, and only the
        // pending transactions are executed before the pause, save and stop cycle; Screens.settle
        // runs only after the resume.
        int[][] starts = {{R.id.theme_name, R.id.action_start_test_from_questions}, {R.id.action_start_test},
                {R.id.action_start_work_on_the_mistakes}, {R.id.action_start_history, R.id.history_start_test_button}};
        Class<?>[] screens = {ResumableThemeTestFragment.class, TestFragment.class, MistakesTestFragment.class, HistoryTestFragment.class};
        for (int i = 0; i < starts.length; i++) {
            ActivityController<MainActivity> controller = Screens.bank(DatabaseMode.FREE);
            activity = controller.get();
            for (int j = 0; j < starts[i].length - 1; j++) click(starts[i][j]);
            activity.findViewById(starts[i][starts[i].length - 1]).performClick();
            activity.getFragmentManager().executePendingTransactions();
            controller.pause().saveInstanceState(new Bundle()).stop().restart().resume();
            Screens.settle();
            assertTrue(screens[i].isInstance(screen()));
            assertTrue(title(), title().startsWith("Питання 1 з "));
            // The theme test goes on to its end; its mistakes and history feed the later screens.
            if (i == 0) answerAll(false, true, false);
        }
    }

    // Full test

    @Test
    public void fullTestMarksRightAnswersUsedAndShowsTheAverageTime() {
        activity = Screens.bank(DatabaseMode.FREE).get();
        click(R.id.action_start_test);
        assertTrue(screen() instanceof TestFragment);
        assertEquals("Питання 1 з 9", title());
        // The test has 9 questions; with 5 right and 4 wrong, only the 4 wrong ones are still
        // returned afterwards, and OK leads back to the "Тести" themes screen.
        String result = answerAll(true, false, true, false, true, false, true, false, true);
        assertEquals("Правильних відповідей: 5\nНеправильних відповідей: 4\nВитрачено часу: 0 год 9 хв 0 с\n"
                + "Середній час на відповідь: 0 год 1 хв 0 с", result);
        assertEquals(4, questions().getAllWithAnswers().blockingGet().size());
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen() instanceof ThemesFragment);
        assertEquals("Тести", title());
    }

    @Test
    public void fullTestBelowHundredTakesTheUnusedAndResetsTheMarks() {
        activity = Screens.bank(DatabaseMode.FREE).get();
        // With question 4 marked used the test takes the other 8, and afterwards all 9 are
        // returned again.
        QuestionRepository.getInstance().database.questionDao().markUsed(4).blockingAwait();
        click(R.id.action_start_test);
        assertEquals("Питання 1 з 8", title());
        assertEquals(9, questions().getAllWithAnswers().blockingGet().size());
    }

    @Test
    public void fullTestFromHundredTakesAHundredAndKeepsTheMarks() {
        activity = Screens.bank(DatabaseMode.FREE).get();
        android.database.sqlite.SQLiteDatabase db = ((androidx.room.RoomDatabase) QuestionRepository.getInstance().database)
                .getOpenHelper().getWritableDatabase().database;
        // Adds questions 10 to 109 (100 rows) in theme 1, each with four answers, with truth set
        // where k's id equals 1. With question 1 marked used, 108 of the 109 questions are unused:
        // the test takes 100 and all 108 are still returned.
        db.execSQL("WITH RECURSIVE n(x) AS (SELECT 10 UNION ALL SELECT x + 1 FROM n WHERE x < 109) "
                + "INSERT INTO questions (_id, t_id, question, description, used) SELECT x, 1, 'q' || x, '', 0 FROM n");
        db.execSQL("INSERT INTO answers (q_id, answer, truth) SELECT q._id, 'a' || k._id, k._id = 1 "
                + "FROM questions q, (SELECT _id FROM answers LIMIT 4) k WHERE q._id >= 10");
        QuestionRepository.getInstance().database.questionDao().markUsed(1).blockingAwait();
        click(R.id.action_start_test);
        assertEquals("Питання 1 з 100", title());
        assertEquals(108, questions().getAllWithAnswers().blockingGet().size());
    }

    @Test
    public void fullTestWithoutAccessStartsThePurchaseAndABoughtBankOpensIt() {
        // Without a purchase the bank stays on the themes screen and shows a dialog with the
        // "Придбати" button. After a purchase of "dobor_test" is added, a new activity for the
        // bank opens the test.
        activity = Screens.bank(DatabaseMode.DOBOR).get();
        click(R.id.action_start_test);
        assertTrue(screen() instanceof ThemesFragment);
        assertEquals("Придбати", Screens.dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        BillingClient.addPurchase(RuntimeEnvironment.getApplication(), "dobor_test", 1, true);
        activity = Screens.bank(DatabaseMode.DOBOR).get();
        click(R.id.action_start_test);
        assertTrue(screen() instanceof TestFragment);
    }

    // Work on mistakes

    @Test
    public void workOnMistakesPractisesTheWrongAnswersAndDropsTheRightOnes() {
        activity = Screens.bank(DatabaseMode.FREE).get();
        // The two mistakes, questions 1 and 3, are answered right then wrong. Only question 3
        // remains afterwards, and OK returns to the themes screen.
        themeTestWithMistakes();
        click(R.id.action_start_work_on_the_mistakes);
        assertTrue(screen() instanceof MistakesTestFragment);
        assertEquals("Питання 1 з 2", title());
        String result = answerAll(true, false);
        assertTrue(result, result.startsWith("Правильних відповідей: 1\nНеправильних відповідей: 1\n"));
        List<QuestionWithAnswers> left = questions().getUnusedWithAnswers().blockingGet();
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).question.id);
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen() instanceof ThemesFragment);
    }

    @Test
    public void workOnMistakesOfAThemeTakesOnlyThatTheme() {
        activity = Screens.bank(DatabaseMode.FREE).get();
        // Stores question 1 of theme 1 and question 4 of theme 2 as wrong answers; the first
        // theme's mistakes test must hold only question 1.
        for (int id : new int[]{1, 4}) {
            AnswerEntity wrong = new AnswerEntity();
            wrong.id = id;
            wrong.tId = id == 1 ? 1 : 2;
            QuestionRepository.getInstance().insertAnswer(wrong).blockingAwait();
        }
        click(R.id.theme_name);
        click(R.id.action_start_work_on_the_mistakes_from_questions);
        assertEquals("Питання 1 з 1", title());
        assertEquals(1, ViewModelProviders.of(screen()).get(QuizViewModel.class).currentCard.question.id);
    }

    @Test
    public void workOnMistakesWithNoneShowsEmptyAndGoesBack() {
        // With no mistakes a dialog appears instead of a test, and OK leaves the themes screen
        // shown with its title.
        activity = Screens.bank(DatabaseMode.FREE).get();
        click(R.id.action_start_work_on_the_mistakes);
        assertNotNull(Screens.dialog());
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertNull(Screens.dialog());
        assertTrue(screen() instanceof ThemesFragment);
        assertEquals("Тести", title());
    }

    // History

    @Test
    public void historyListsTheAnsweredQuestionsAndTestsThem() {
        activity = Screens.bank(DatabaseMode.FREE).get();
        themeTestWithMistakes();
        click(R.id.action_start_history);
        assertTrue(screen() instanceof HistoryFragment);
        assertEquals("Історія", title());
        View list = activity.findViewById(R.id.history_list);
        // The first history row shows the question text, and its answer text includes the expected
        // right answer; the history test then holds the three answered questions.
        assertEquals("Хто очолює систему прокуратури України?",
                ((TextView) list.findViewById(R.id.question_text)).getText().toString());
        assertTrue(((TextView) list.findViewById(R.id.question_answers)).getText().toString().contains("Генеральний прокурор"));
        click(R.id.history_start_test_button);
        assertTrue(screen() instanceof HistoryTestFragment);
        assertEquals("Питання 1 з 3", title());
    }

    @Test
    public void historyTestWithNoneShowsEmpty() {
        // With an empty history, starting its test shows a dialog, and OK returns to the history
        // screen.
        activity = Screens.bank(DatabaseMode.FREE).get();
        click(R.id.action_start_history);
        click(R.id.history_start_test_button);
        assertNotNull(Screens.dialog());
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen() instanceof HistoryFragment);
    }
}
