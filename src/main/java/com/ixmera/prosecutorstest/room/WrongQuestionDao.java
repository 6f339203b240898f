/*
 * Declares asynchronous insert and delete of an answer entity, each returning a Completable.
 */
package com.ixmera.prosecutorstest.room;

import io.reactivex.Completable;

public interface WrongQuestionDao {

    Completable insertWrongQuestion(AnswerEntity answerEntity);

    Completable deleteWrongQuestion(AnswerEntity answerEntity);
}
