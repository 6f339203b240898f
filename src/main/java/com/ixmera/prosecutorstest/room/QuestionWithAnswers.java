/*
 * Holds a question with its list of answers, plus a mutable used flag that starts false.
 */
package com.ixmera.prosecutorstest.room;

import com.ixmera.prosecutorstest.room.RoomEntities.Answer;
import com.ixmera.prosecutorstest.room.RoomEntities.Question;

import java.util.List;

public final class QuestionWithAnswers {
    public List<Answer> answers;
    public Question question;

    public boolean used = false;
}
