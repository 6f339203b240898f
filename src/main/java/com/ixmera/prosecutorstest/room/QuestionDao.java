package com.ixmera.prosecutorstest.room;

/**
 * QuestionDaoImpl13 backs both methods with UPDATE statements on the used column of questions.
 */
public interface QuestionDao {

    a.a.a_2 resetUsed();

    a.a.a_2 markUsed(final int id);
}
