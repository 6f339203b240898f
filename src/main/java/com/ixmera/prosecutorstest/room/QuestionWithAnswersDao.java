package com.ixmera.prosecutorstest.room;

import a.a.e_2;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface QuestionWithAnswersDao {
    LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers();

    LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(int themeId);

    e_2<List<QuestionWithAnswers>> getAllWithAnswers();

    e_2<List<QuestionWithAnswers>> getWithAnswersRange(int themeId, int startId);

    e_2<List<QuestionWithAnswers>> getWrongWithAnswers();

    e_2<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(int themeId);

    e_2<List<QuestionWithAnswers>> getUnusedWithAnswers();

    e_2<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(int themeId);

    /**
     * This is the only blocking method here. It returns a plain List, not a LiveData or e_2
     * wrapper, even for a single id.
     */
    List<QuestionWithAnswers> getWithAnswersByIdSync(int questionid);
}
