/*
 * Lists the five DAO accessors that TestDatabase_Impl builds lazily.
 */
package com.ixmera.prosecutorstest.room;

public interface DaoProvider {
    ThemeDao themeDao();

    QuestionDao questionDao();

    QuestionWithAnswersDao questionWithAnswersDao();

    WrongQuestionDao answerDao();

    HistoryDao historyDao();
}
