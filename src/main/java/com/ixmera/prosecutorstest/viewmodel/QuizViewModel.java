/*
 * Tracks one test run. The screen calls setCards once, then nextCard for each question, using
 * hasCards to know when to stop. After each answer, recordAnswer updates the counts and history,
 * and either the theme's right count goes up or the card is saved as a mistake and the wrong count
 * goes up. Every database write is started on the IO scheduler and not awaited, so the caller
 * continues at once.
 */
package com.ixmera.prosecutorstest.viewmodel;

import com.ixmera.prosecutorstest.BasicApp;
import com.ixmera.prosecutorstest.QuestionRepository;
import com.ixmera.prosecutorstest.TestModes;
import com.ixmera.prosecutorstest.room.AnswerEntity;
import com.ixmera.prosecutorstest.room.History;
import com.ixmera.prosecutorstest.room.QuestionWithAnswers;
import com.ixmera.prosecutorstest.room.RoomEntities.Answer;
import com.ixmera.prosecutorstest.room.RoomEntities.Question;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The state of one test: its cards, the current card and the right and wrong counts. Every answer goes to the
 * history; a wrong one is kept for working on mistakes; the theme's right or wrong count goes up.
 */
public class QuizViewModel {
    public QuestionRepository repository = BasicApp.getDatabaseHolder();
    public TestModes.DatabaseMode databaseMode;
    public List<QuestionWithAnswers> questions;
    public QuestionWithAnswers currentCard;
    public int questionCount;
    public int correctCount;
    public int incorrectCount;
    /**
     * The number of cards handed out so far. It is also the index of the next card and the 1-based
     * number of the current one.
     */
    private int shown;

    public void setCards(List<QuestionWithAnswers> cards) {
        questions = cards;
        questionCount = cards.size();
        // Resets the counter so a new list starts at its first card. The right and wrong counts
        // are not reset here.
        shown = 0;
    }

    public QuestionWithAnswers nextCard() {
        // Uses the card at the current counter, then increments it. Calling this when hasCards is
        // false throws IndexOutOfBoundsException from the list.
        currentCard = questions.get(shown++);
        return currentCard;
    }

    public boolean hasCards() {
        return shown < questions.size();
    }

    public String getProgressText() {
        // After the third nextCard on ten cards, this reads "Питання 3 з 10".
        return "Питання " + shown + " з " + questions.size();
    }

    public boolean isCorrectAnswer(String answerText) {
        for (Answer answer : currentCard.answers) {
            // An answer matches only by exact text on an answer whose truth is 1. Any other truth
            // value counts as wrong.
            if (answer.truth == 1 && answer.text.equals(answerText)) return true;
        }
        return false;
    }

    public void recordAnswer(boolean correct) {
        if (correct) correctCount++;
        else incorrectCount++;
        Question question = currentCard.question;
        History history = new History();
        // Copies the question's fields into a history row, id included.
        history.id = question.id;
        history.tId = question.tId;
        history.question = question.question;
        history.description = question.description;
        history.used = question.used;
        // The insert starts on the IO scheduler and its outcome is not observed.
        repository.insertResult(history).subscribeOn(Schedulers.io()).subscribe();
    }

    public void saveCard(Question question) {
        repository.insertAnswer(wrongQuestion(question)).subscribeOn(Schedulers.io()).subscribe();
    }

    /** A right answer while working on mistakes takes the question off the mistakes list. */
    public void removeMistake() {
        // Builds the same entity that saveCard inserts, so the row to delete is described by the
        // same fields.
        repository.database.answerDao().deleteWrongQuestion(wrongQuestion(currentCard.question))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    public void incrementCorrectCount(int themeId) {
        // Reads the theme's current right count and, once the read succeeds, writes it back plus
        // one, so 4 becomes 5.
        repository.getTrueCount(themeId)
                .flatMapCompletable(count -> repository.database.themeDao().updateCounts(themeId, count + 1))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    public void incrementWrongCount(int themeId) {
        // Does the same for the wrong count: it reads the current value and writes that value plus
        // one.
        repository.getFalseCount(themeId)
                .flatMapCompletable(count -> repository.database.themeDao().updateFalseCounts(themeId, count + 1))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Shared by saveCard and removeMistake, so inserting and deleting a mistake use identical
     * field values.
     */
    private static AnswerEntity wrongQuestion(Question question) {
        AnswerEntity entity = new AnswerEntity();
        entity.id = question.id;
        entity.tId = question.tId;
        entity.question = question.question;
        entity.description = question.description;
        entity.used = question.used;
        return entity;
    }
}
