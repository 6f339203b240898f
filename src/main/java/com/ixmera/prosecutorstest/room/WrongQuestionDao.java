package com.ixmera.prosecutorstest.room;

import a.a.a_2;

import com.ixmera.prosecutorstest.room.AnswerEntity;

public interface WrongQuestionDao {

    a_2 insertWrongQuestion(AnswerEntity answerEntity);

    /**
     * Delete matches on id alone; the entity's other fields are ignored.
     */
    a_2 deleteWrongQuestion(AnswerEntity answerEntity);
}
