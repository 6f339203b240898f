/*
 * Checks the Room data layer through the repository and its DAOs for each question bank. The
 * covered areas are theme lists, questions joined with their answers, used marks, stored wrong
 * answers, history rows and per-theme counts. Each test first calls open to switch the app's
 * database to a bank. Rx results are read by blocking on them; LiveData is read through await,
 * which observes with a hand-made lifecycle owner and pumps the main looper.
 */
package com.ixmera.prosecutorstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.ixmera.prosecutorstest.TestModes.DatabaseMode;
import com.ixmera.prosecutorstest.room.AnswerEntity;
import com.ixmera.prosecutorstest.room.DaoProvider;
import com.ixmera.prosecutorstest.room.History;
import com.ixmera.prosecutorstest.room.QuestionWithAnswers;
import com.ixmera.prosecutorstest.room.RoomEntities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * The label that each mode's three theme names must end with; eachModeDeliversItsBanksThemes
     * looks up the expected suffix here.
     */
    private static final Map<DatabaseMode, String> BANKS = new EnumMap<>(DatabaseMode.class);

    static {
        BANKS.put(DatabaseMode.PROSECUTORS_TEST, "(Тест прокурорів)");
        BANKS.put(DatabaseMode.PROSECUTORS_TEST_NEW, "(Новий тест прокурорів)");
        BANKS.put(DatabaseMode.PROSECUTORS_TEST_REGIONAL, "(Регіональні прокуратури)");
        BANKS.put(DatabaseMode.GENERAL_SKILLS, "(Загальні навички)");
        BANKS.put(DatabaseMode.SAP_TEST, "(Спеціалізована антикорупційна прокуратура)");
        BANKS.put(DatabaseMode.FOURTH_TEST, "(Четвертий тест)");
        BANKS.put(DatabaseMode.PR_7, "(Тест ПР-7)");
        BANKS.put(DatabaseMode.FREE, "(Тест ПР-7)");
        BANKS.put(DatabaseMode.LAST, "(Регіональні прокуратури, останній тест)");
        BANKS.put(DatabaseMode.OBL, "(Обласні прокуратури)");
        BANKS.put(DatabaseMode.GEN, "(Офіс Генерального прокурора)");
        BANKS.put(DatabaseMode.DOBOR, "(Добір 2021)");
    }

    /**
     * One repository instance serves every test, and open reads its database field after each
     * switch.
     */
    private final QuestionRepository repository = QuestionRepository.getInstance();

    /**
     * Switches the application to the given bank and returns the repository's database as it
     * stands after the switch.
     */
    private DaoProvider open(DatabaseMode mode) {
        ((BasicApp) RuntimeEnvironment.getApplication()).switchDatabase(mode);
        return repository.database;
    }

    /**
     * Observes with a started owner until a value passes the check; then runs {@code after}, if given, and waits for
     * the next value that passes. The owner is destroyed at the end.
     */
    private static <T> T await(LiveData<T> liveData, Predicate<T> check, Runnable after) throws InterruptedException {
        // An owner with its own registry; moving it to STARTED makes LiveData deliver values to
        // the observer.
        var owner = new LifecycleOwner() {
            final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        owner.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        AtomicReference<T> value = new AtomicReference<>();
        liveData.observe(owner, value::set);
        try {
            // Up to 1000 rounds of idling the main looper and sleeping 10 ms, about ten seconds in
            // all, give background queries real time to post their results.
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T current = value.get();
                if (current != null && check.test(current)) {
                    if (after == null) {
                        return current;
                    }
                    // Clearing the value stops the value seen before after runs from passing
                    // again. Nulling after makes it run once, so the next passing value is the one
                    // returned.
                    value.set(null);
                    after.run();
                    after = null;
                }
                Thread.sleep(10);
            }
            throw new AssertionError("no fitting value came, last: " + value.get());
        } finally {
            // Destroying the owner detaches the observer, so it stops receiving values once await
            // returns or fails.
            owner.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }

    @Test
    public void eachModeDeliversItsBanksThemes() throws InterruptedException {
        for (DatabaseMode mode : DatabaseMode.values()) {
            open(mode);
            // The check accepts any list, so the first delivered list is used; its three themes
            // must have ids 1 to 3 in order and the bank's suffix.
            List<RoomEntities.Theme> themes = await(repository.allItems, list -> true, null);
            assertEquals(mode.name(), 3, themes.size());
            for (int i = 0; i < 3; i++) {
                assertEquals(i + 1, themes.get(i).id);
                assertTrue(mode + ": " + themes.get(i).theme, themes.get(i).theme.endsWith(BANKS.get(mode)));
            }
        }
    }

    @Test
    public void themeQuestionsComeWithTheirAnswers() {
        // In this bank theme 2 holds three questions, each with four answers linked by qId and
        // exactly one answer with truth 1.
        open(DatabaseMode.DOBOR);
        List<QuestionWithAnswers> questions = repository.getItemsByTheme(2);
        assertEquals(3, questions.size());
        for (QuestionWithAnswers item : questions) {
            assertEquals(2, item.question.tId);
            assertEquals(4, item.answers.size());
            assertEquals(1, item.answers.stream().filter(answer -> answer.truth == 1).count());
            for (RoomEntities.Answer answer : item.answers) {
                assertEquals(item.question.id, answer.qId);
            }
        }
    }

    @Test
    public void markUsedHidesAQuestionUntilResetUsed() {
        DaoProvider database = open(DatabaseMode.OBL);
        // Resetting first makes the count start from all nine questions: marking question 4 leaves
        // 8 unused, and resetting again brings back 9.
        database.questionDao().resetUsed().blockingAwait();
        database.questionDao().markUsed(4).blockingAwait();
        List<QuestionWithAnswers> unused = database.questionWithAnswersDao().getAllWithAnswers().blockingGet();
        assertEquals(8, unused.size());
        assertFalse(unused.stream().anyMatch(item -> item.question.id == 4));
        database.questionDao().resetUsed().blockingAwait();
        assertEquals(9, database.questionWithAnswersDao().getAllWithAnswers().blockingGet().size());
    }

    @Test
    public void wrongQuestionIsInsertedAndDeleted() {
        DaoProvider database = open(DatabaseMode.GEN);
        AnswerEntity wrong = new AnswerEntity();
        wrong.id = 5;
        wrong.tId = 2;
        wrong.question = "Питання з помилкою";
        // Stores question 5 of theme 2 as a wrong answer through the repository. The per-theme
        // wrong query returns it with its text and four answers; after deletion the unused query
        // is expected to be empty.
        repository.insertAnswer(wrong).blockingAwait();
        List<QuestionWithAnswers> wrongs = database.questionWithAnswersDao().getWrongWithAnswersByTheme(2).blockingGet();
        assertEquals(1, wrongs.size());
        assertEquals("Питання з помилкою", wrongs.get(0).question.question);
        assertEquals(4, wrongs.get(0).answers.size());
        database.answerDao().deleteWrongQuestion(wrong).blockingAwait();
        assertTrue(database.questionWithAnswersDao().getUnusedWithAnswers().blockingGet().isEmpty());
    }

    @Test
    public void historyRowIsInsertedAndObserved() throws InterruptedException {
        DaoProvider database = open(DatabaseMode.PROSECUTORS_TEST);
        History history = new History();
        history.id = 7;
        history.tId = 3;
        history.question = "Відповідь у історії";
        // Awaits the first list, then inserts history row 7 and returns the next delivered list.
        // That list must contain row 7 and be the same size as the blocking getWrongWithAnswers
        // result.
        List<QuestionWithAnswers> seen = await(database.questionWithAnswersDao().getLiveAllWithAnswers(), list -> true,
                () -> repository.insertResult(history).subscribe());
        assertTrue(seen.stream().anyMatch(item -> item.question.id == 7 && "Відповідь у історії".equals(item.question.question)));
        assertEquals(seen.size(), database.questionWithAnswersDao().getWrongWithAnswers().blockingGet().size());
    }

    @Test
    public void themeCountsAreUpdatedAndRead() throws InterruptedException {
        DaoProvider database = open(DatabaseMode.LAST);
        // Theme 2 gets a true count of 5 and a false count of 3. Both read back through the
        // repository, and the list ordered by true count then puts theme 2 first.
        database.themeDao().updateCounts(2, 5).blockingAwait();
        database.themeDao().updateFalseCounts(2, 3).blockingAwait();
        assertEquals(5, (int) repository.getTrueCount(2).blockingGet());
        assertEquals(3, (int) repository.getFalseCount(2).blockingGet());
        List<RoomEntities.Theme> byTrueCount = await(repository.getThemesByTrueCount(), list -> true, null);
        assertEquals(2, byTrueCount.get(0).id);
        assertEquals(5, byTrueCount.get(0).trueCount);
    }
}
