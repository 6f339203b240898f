package com.ixmera.prosecutorstest.room;

import com.ixmera.prosecutorstest.room.entity.Answer;
import com.ixmera.prosecutorstest.room.entity.Question;

import java.util.List;

public final class QuestionWithAnswers {
    public List<Answer> answers;
    public Question question;

    /**
     * Starts false for every new instance and is not read from the question's own `used` value
     * here.
     */
    public boolean used = false;
}
