package com.ixmera.prosecutorstest.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The regional schema has five tables. The table names, CREATE statements and expected column
 * layouts below must all agree, or the layout check in d fails.
 */
public final class RegionalDatabase_Impl extends RegionalDatabase {
    private volatile ThemeDao themeDao;

    private volatile QuestionDao questionDao;

    private volatile QuestionWithAnswersDao answerDao;

    private volatile WrongQuestionDao wrongQuestionDao;

    private volatile ThemeCompletableFactory historyDao;

    @Override
    public final androidx.room.h a() {
        final HashMap<String, String> hashMap = new HashMap<>(0);
        final HashMap<String, Set<String>> hashSet = new HashMap<>(0);
        return new androidx.room.h(this, hashMap, hashSet, "themes", "questions",
                "answers", "wrongquestions", "history");
    }

    @Override
    public final androidx.i.a.c_2 b(androidx.room.a_2 config) {
        final androidx.room.m callback = new androidx.room.m(config,
                new androidx.room.m.a_2(5) {
                    @Override
                    public final void a() {
                        if (RegionalDatabase_Impl.this.g != null) {
                            int i = 0;
                            for (int size = RegionalDatabase_Impl.this.g.size(); i < size; i++) {
                                RegionalDatabase_Impl.this.g.get(i);
                            }
                        }
                    }

                    @Override
                    public final void a(androidx.i.a.b_2 db) {
                        db.c("DROP TABLE IF EXISTS `themes`");
                        db.c("DROP TABLE IF EXISTS `questions`");
                        db.c("DROP TABLE IF EXISTS `answers`");
                        db.c("DROP TABLE IF EXISTS `wrongquestions`");
                        db.c("DROP TABLE IF EXISTS `history`");
                        if (RegionalDatabase_Impl.this.g != null) {
                            int i = 0;
                            for (int size = RegionalDatabase_Impl.this.g.size(); i < size; i++) {
                                RegionalDatabase_Impl.this.g.get(i);
                            }
                        }
                    }

                    @Override
                    public final void b(androidx.i.a.b_2 db) {
                        db.c("CREATE TABLE IF NOT EXISTS `themes` (`_id` INTEGER NOT NULL, `theme` TEXT, "
                                +
                                "`truecount` INTEGER NOT NULL, `falsecount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        // The questions, wrongquestions and history tables share this exact
                        // five-column layout. Keep all three CREATE statements and all three
                        // checks in d in step.
                        db.c("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER NOT NULL, "
                                + "`t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, "
                                + "`used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        db.c("CREATE TABLE IF NOT EXISTS `answers` (`_id` INTEGER NOT NULL, `q_id` INTEGER NOT "
                                + "NULL, `answer` TEXT, `truth` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        db.c("CREATE TABLE IF NOT EXISTS `wrongquestions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, "
                                +
                                "`question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        db.c("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER NOT NULL, "
                                + "`t_id` INTEGER NOT NULL, `question` TEXT, "
                                + "`description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // This identity string must equal the first string passed to the callback
                        // constructor below. If one is changed without the other, the two no
                        // longer match.
                        db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db964292baebf057c19d151f1ccb339')");
                    }

                    @Override
                    public final void c(androidx.i.a.b_2 db) {
                        RegionalDatabase_Impl.this.a = db;
                        RegionalDatabase_Impl.this.a(db);
                        if (RegionalDatabase_Impl.this.g != null) {
                            for (int i = 0, size = RegionalDatabase_Impl.this.g.size(); i < size; i++) {
                                RegionalDatabase_Impl.this.g.get(i);
                            }
                        }
                    }

                    @Override
                    public final androidx.room.m.b_2 d(androidx.i.a.b_2 db) {
                        final HashMap<String, androidx.room.a.f.a_2> themesColumns = new HashMap<>(4);
                        // These flags mirror the CREATE statement. true appears only on NOT NULL
                        // columns, and 1 appears only on `_id`, the sole primary-key column. Edit
                        // both sides together. The map capacity of 4 equals the column count.
                        themesColumns.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
                        themesColumns.put("theme", new androidx.room.a.f.a_2("theme", "TEXT", false, 0, null, 1));
                        themesColumns.put("truecount", new androidx.room.a.f.a_2("truecount", "INTEGER", true, 0, null, 1));
                        themesColumns.put("falsecount", new androidx.room.a.f.a_2("falsecount", "INTEGER", true, 0, null, 1));
                        // The sets are empty because the CREATE statements declare no foreign keys
                        // or indices.
                        final HashSet<androidx.room.a.f.b_2> themesForeignKeys = new HashSet<>(0);
                        final HashSet<androidx.room.a.f.d> themesIndices = new HashSet<>(0);
                        final androidx.room.a.f themesExpected = new androidx.room.a.f("themes", themesColumns, themesForeignKeys, themesIndices);
                        final androidx.room.a.f themesFound = androidx.room.a.f.a(db, "themes");
                        if (!themesExpected.equals(themesFound)) {
                            return new androidx.room.m.b_2(false, "themes(com.ixmera.prosecutorstest.room.entity.Theme).\n"
                                    + " Expected:\n"
                                    + themesExpected
                                    + "\n"
                                    + " Found:\n"
                                    + themesFound
                            );
                        } else {
                            // Same five columns as wrongquestions and history. The capacity of 5
                            // matches the column count.
                            final HashMap<String, androidx.room.a.f.a_2> questionsColumns = new HashMap<>(5);
                            questionsColumns.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
                            questionsColumns.put("t_id", new androidx.room.a.f.a_2("t_id", "INTEGER", true, 0, null, 1));
                            questionsColumns.put("question", new androidx.room.a.f.a_2("question", "TEXT", false, 0, null, 1));
                            questionsColumns.put("description", new androidx.room.a.f.a_2("description", "TEXT", false, 0, null, 1));
                            questionsColumns.put("used", new androidx.room.a.f.a_2("used", "INTEGER", true, 0, null, 1));
                            final HashSet<androidx.room.a.f.b_2> questionsForeignKeys = new HashSet<>(0);
                            final HashSet<androidx.room.a.f.d> questionsIndices = new HashSet<>(0);
                            final androidx.room.a.f questionsExpected = new androidx.room.a.f("questions", questionsColumns, questionsForeignKeys, questionsIndices);
                            final androidx.room.a.f questionsFound = androidx.room.a.f.a(db, "questions");
                            if (!questionsExpected.equals(questionsFound)) {
                                return new androidx.room.m.b_2(false, "questions(com.ixmera.prosecutorstest.room.entity.Question).\n"
                                        + " Expected:\n"
                                        + questionsExpected
                                        + "\n"
                                        + " Found:\n"
                                        + questionsFound
                                );
                            } else {
                                // Answers link to questions only through q_id. No foreign key is
                                // declared, so this set stays empty.
                                final HashMap<String, androidx.room.a.f.a_2> answersColumns = new HashMap<>(4);
                                answersColumns.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                answersColumns.put("q_id", new androidx.room.a.f.a_2("q_id", "INTEGER", true, 0, null, 1));
                                answersColumns.put("answer", new androidx.room.a.f.a_2("answer", "TEXT", false, 0, null, 1));
                                answersColumns.put("truth", new androidx.room.a.f.a_2("truth", "INTEGER", true, 0, null, 1));
                                final HashSet<androidx.room.a.f.b_2> answersForeignKeys = new HashSet<>(0);
                                final HashSet<androidx.room.a.f.d> answersIndices = new HashSet<>(0);
                                final androidx.room.a.f answersExpected = new androidx.room.a.f("answers", answersColumns, answersForeignKeys, answersIndices);
                                final androidx.room.a.f answersFound = androidx.room.a.f.a(db, "answers");
                                if (!answersExpected.equals(answersFound)) {
                                    return new androidx.room.m.b_2(false, "answers(com.ixmera.prosecutorstest.room.entity.Answer).\n"
                                            + " Expected:\n"
                                            + answersExpected
                                            + "\n"
                                            + " Found:\n"
                                            + answersFound
                                    );
                                } else {
                                    final HashMap<String, androidx.room.a.f.a_2> wrongQuestionsColumns = new HashMap<>(5);
                                    wrongQuestionsColumns.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                    wrongQuestionsColumns.put("t_id", new androidx.room.a.f.a_2("t_id", "INTEGER", true, 0, null, 1));
                                    wrongQuestionsColumns.put("question", new androidx.room.a.f.a_2("question", "TEXT", false, 0, null, 1));
                                    wrongQuestionsColumns.put("description", new androidx.room.a.f.a_2("description", "TEXT", false, 0, null, 1));
                                    wrongQuestionsColumns.put("used", new androidx.room.a.f.a_2("used", "INTEGER", true, 0, null, 1));
                                    final HashSet<androidx.room.a.f.b_2> wrongQuestionsForeignKeys = new HashSet<>(0);
                                    final HashSet<androidx.room.a.f.d> wrongQuestionsIndices = new HashSet<>(0);
                                    final androidx.room.a.f wrongQuestionsExpected = new androidx.room.a.f("wrongquestions", wrongQuestionsColumns, wrongQuestionsForeignKeys, wrongQuestionsIndices);
                                    final androidx.room.a.f wrongQuestionsFound = androidx.room.a.f.a(db, "wrongquestions");
                                    if (!wrongQuestionsExpected.equals(wrongQuestionsFound)) {
                                        return new androidx.room.m.b_2(false, "wrongquestions(com.ixmera.prosecutorstest.room.entity.WorkOnMistakesQuestion)."
                                                + "\n Expected:\n"
                                                + wrongQuestionsExpected
                                                + "\n Found:\n"
                                                + wrongQuestionsFound
                                        );
                                    } else {
                                        final HashMap<String, androidx.room.a.f.a_2> historyColumns = new HashMap<>(5);
                                        historyColumns.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                        historyColumns.put("t_id", new androidx.room.a.f.a_2("t_id", "INTEGER", true, 0, null, 1));
                                        historyColumns.put("question", new androidx.room.a.f.a_2("question", "TEXT", false, 0, null, 1));
                                        historyColumns.put("description", new androidx.room.a.f.a_2("description", "TEXT", false, 0, null, 1));
                                        historyColumns.put("used", new androidx.room.a.f.a_2("used", "INTEGER", true, 0, null, 1));
                                        final HashSet<androidx.room.a.f.b_2> historyForeignKeys = new HashSet<>(0);
                                        final HashSet<androidx.room.a.f.d> historyIndices = new HashSet<>(0);
                                        final androidx.room.a.f historyExpected = new androidx.room.a.f("history", historyColumns, historyForeignKeys, historyIndices);
                                        final androidx.room.a.f historyFound = androidx.room.a.f.a(db, "history");
                                        if (!historyExpected.equals(historyFound)) {
                                            return new androidx.room.m.b_2(false,
                                                    "history(com.ixmera.prosecutorstest.room.entity.History).\n Expected:\n"
                                                            + historyExpected
                                                            + "\n Found:\n"
                                                            + historyFound
                                            );
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when all five tables match their expected layouts.
                        return new androidx.room.m.b_2(true, null);
                    }

                    @Override
                    public final void e(androidx.i.a.b_2 db) {
                        androidx.room.a.c_2.a(db);
                    }
                }, "8db964292baebf057c19d151f1ccb339", "74bff881d4dc135d7cf731b07dab0516"
        );
        // config.b and config.c pass through unchanged. Only the callback is supplied by this
        // class.
        final androidx.i.a.c_2.b_2.a_2 supportConfigurationBuilder = androidx.i.a.c_2.b_2.a(config.b);
        supportConfigurationBuilder.b = config.c;
        supportConfigurationBuilder.c = callback;
        final androidx.i.a.c_2.b_2 supportConfiguration = supportConfigurationBuilder.a();
        return config.a.a(supportConfiguration);
    }

    @Override
    public final ThemeDao themeDao() {
        if (themeDao != null) {
            return themeDao;
        }
        synchronized (this) {
            if (themeDao == null) {
                themeDao = new ThemeDaoImpl22(this);
            }
            return themeDao;
        }
    }

    @Override
    public final QuestionDao questionDao() {
        if (questionDao != null) {
            return questionDao;
        }
        synchronized (this) {
            if (questionDao == null) {
                questionDao = new QuestionDaoImpl13(this);
            }
            return questionDao;
        }
    }

    @Override
    public final QuestionWithAnswersDao questionWithAnswersDao() {
        if (answerDao != null) {
            return answerDao;
        } else {
            synchronized (this) {
                if (answerDao == null) {
                    answerDao = new QuestionDaoImpl10(this);
                }

                return answerDao;
            }
        }
    }

    @Override
    public final WrongQuestionDao answerDao() {
        if (wrongQuestionDao != null) {
            return wrongQuestionDao;
        } else {
            synchronized (this) {
                if (wrongQuestionDao == null) {
                    wrongQuestionDao = new WrongQuestionDaoImpl(this);
                }
                return wrongQuestionDao;
            }
        }
    }

    @Override
    public final ThemeCompletableFactory historyDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryDaoImpl10(this);
                }
                return historyDao;
            }
        }
    }
}
