package com.ixmera.prosecutorstest.room;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

public interface QuestionWithAnswersDao {
    LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers();

    LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(int themeId);

    Single<List<QuestionWithAnswers>> getAllWithAnswers();

    Single<List<QuestionWithAnswers>> getWithAnswersRange(int themeId, int startId);

    Single<List<QuestionWithAnswers>> getWrongWithAnswers();

    Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(int themeId);

    Single<List<QuestionWithAnswers>> getUnusedWithAnswers();

    Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(int themeId);

    /**
     * This is the only blocking method here. It returns a plain List, not a LiveData or Single
     * wrapper, even for a single id.
     */
    List<QuestionWithAnswers> getWithAnswersByThemeSync(int themeId);
}
