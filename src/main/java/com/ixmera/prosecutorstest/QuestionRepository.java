/*
 * Gives the app one shared entry point to the DAOs held in database. Writes of results and wrong
 * answers return Completable, per-theme counts return Single, theme lists return LiveData, and
 * getItemsByTheme returns a plain list. getInstance creates the single instance lazily with
 * double-checked locking, and the volatile field makes the fully built object visible to other
 * threads. The constructor does not set database, so it must be assigned before any query method
 * runs.
 */
package com.ixmera.prosecutorstest;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixmera.prosecutorstest.room.DaoProvider;
import com.ixmera.prosecutorstest.room.QuestionWithAnswers;
import com.ixmera.prosecutorstest.room.AnswerEntity;
import com.ixmera.prosecutorstest.room.History;
import com.ixmera.prosecutorstest.room.RoomEntities.Theme;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class QuestionRepository {

    public DaoProvider database;
    public LiveData<List<Theme>> allItems = new MutableLiveData<>();
    private static volatile QuestionRepository instance;

    public static QuestionRepository getInstance() {
        if (instance == null) {
            synchronized (QuestionRepository.class) {
                if (instance == null) {
                    instance = new QuestionRepository();
                }
            }
        }
        return instance;
    }

    public final Completable insertResult(History history) {
        return database
                .historyDao()
                .create(history);
    }

    public final Completable insertAnswer(AnswerEntity answer) {
        return database
                .answerDao()
                .insertWrongQuestion(answer);
    }

    public final Single<Integer> getTrueCount(int id) {
        return database
                .themeDao()
                .getTrueCount(id);
    }

    public final Single<Integer> getFalseCount(int id) {
        return database
                .themeDao()
                .getFalseCount(id);
    }

    public final LiveData<List<Theme>> getThemesByTrueCount() {
        return database
                .themeDao()
                .getLiveThemesByTrueCount();
    }

    public final LiveData<List<Theme>> getThemesByFalseCount() {
        return database
                .themeDao()
                .getLiveThemesByFalseCount();
    }

    /**
     * Returns a plain List, so the query finishes on the calling thread before this method
     * returns.
     */
    public final List<QuestionWithAnswers> getItemsByTheme(int themeId) {
        return database
                .questionWithAnswersDao()
                .getWithAnswersByThemeSync(themeId);
    }
}
