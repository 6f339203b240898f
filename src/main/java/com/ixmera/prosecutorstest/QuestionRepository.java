package com.ixmera.prosecutorstest;

import a.a.e_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o;

import com.ixmera.prosecutorstest.room.DaoProvider;
import com.ixmera.prosecutorstest.room.QuestionWithAnswers;
import com.ixmera.prosecutorstest.room.AnswerEntity;
import com.ixmera.prosecutorstest.room.History;
import com.ixmera.prosecutorstest.room.Theme;

import java.util.List;

public class QuestionRepository {

    public DaoProvider database;
    public LiveData<List<Theme>> allItems = new o<>();
    private static QuestionRepository instance;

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

    public final a.a.a_2 insertResult(History history) {
        return database
                .historyDao()
                .insert(history);
    }

    public final a.a.a_2 insertAnswer(AnswerEntity answer) {
        return database
                .answerDao()
                .insert(answer);
    }

    public final e_2 deleteById(int id) {
        return database
                .themeDao()
                .deleteById(id);
    }

    public final e_2 loadById(int id) {
        return database
                .themeDao()
                .loadById(id);
    }

    public final LiveData<List<Theme>> getAllItems() {
        return database
                .themeDao()
                .getAllItems();
    }

    public final LiveData<List<Theme>> getAllResults() {
        return database
                .themeDao()
                .getAllResults();
    }

    public final List<QuestionWithAnswers> getItemsByTheme(int themeId) {
        return database
                .questionWithAnswersDao()
                .getItemsByTheme(themeId);
    }
}
