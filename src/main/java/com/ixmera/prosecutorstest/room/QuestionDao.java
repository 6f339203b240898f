package com.ixmera.prosecutorstest.room;

/**
 * DoborRegionalSapQuestionDao_Impl backs both methods with UPDATE statements on the used column of questions.
 */
public interface QuestionDao {

    io.reactivex.Completable resetUsed();

    io.reactivex.Completable markUsed(final int id);
}
