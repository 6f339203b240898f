package com.ixmera.prosecutorstest.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The sap schema defines the same five tables, with the same layouts and identity strings as the
 * regional schema. The CREATE statements here and the checks in d must stay in agreement.
 */
public final class SapDatabase_Impl extends SapDatabase {
    private volatile ThemeDao themeDao;

    private volatile QuestionDao questionDao;

    private volatile QuestionWithAnswersDao answerDao;

    private volatile WrongQuestionDao wrongQuestionDao;

    private volatile ThemeCompletableFactory historyDao;

    @Override
    public final androidx.room.h a() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new androidx.room.h(this, shadowTables, viewTables, new String[]{"themes", "questions", "answers", "wrongquestions", "history"});
    }

    @Override
    public final androidx.i.a.c_2 b(androidx.room.a_2 config)
    {
        androidx.room.m callback = new androidx.room.m(config, new androidx.room.m.a_2(1)
        {
            @Override
            public final void a()
            {
                if (SapDatabase_Impl.this.g != null)
                {
                    int i = 0;
                    for (int size = SapDatabase_Impl.this.g.size(); i < size; i++) {
                        SapDatabase_Impl.this.g.get(i);
                    }
                }
            }

            @Override
            public final void a(androidx.i.a.b_2 db)
            {
                db.c("DROP TABLE IF EXISTS `themes`");
                db.c("DROP TABLE IF EXISTS `questions`");
                db.c("DROP TABLE IF EXISTS `answers`");
                db.c("DROP TABLE IF EXISTS `wrongquestions`");
                db.c("DROP TABLE IF EXISTS `history`");
                if (SapDatabase_Impl.this.g != null)
                {
                    int i = 0;
                    for (int size = SapDatabase_Impl.this.g.size(); i < size; i++) {
                        SapDatabase_Impl.this.g.get(i);
                    }
                }
            }

            @Override
            public final void b(androidx.i.a.b_2 db)
            {
                db.c("CREATE TABLE IF NOT EXISTS `themes` (`_id` INTEGER NOT NULL, `theme` TEXT, `truecount` INTEGER NOT NULL, `falsecount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.c("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.c("CREATE TABLE IF NOT EXISTS `answers` (`_id` INTEGER NOT NULL, `q_id` INTEGER NOT NULL, `answer` TEXT, `truth` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.c("CREATE TABLE IF NOT EXISTS `wrongquestions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.c("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity string must equal the first string passed to the callback
                // constructor. Change both or neither.
                db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db964292baebf057c19d151f1ccb339')");
            }

            @Override
            public final void c(androidx.i.a.b_2 db)
            {
                SapDatabase_Impl.this.a = db;
                SapDatabase_Impl.this.a(db);
                if (SapDatabase_Impl.this.g != null)
                {
                    int i = 0;
                    for (int size = SapDatabase_Impl.this.g.size(); i < size; i++) {
                        SapDatabase_Impl.this.g.get(i);
                    }
                }
            }

            @Override
            public final androidx.room.m.b_2 d(androidx.i.a.b_2 db)
            {
                HashMap<String, androidx.room.a.f.a_2> columns = new HashMap<>(4);
                // These flags mirror the CREATE statements. true marks exactly the NOT NULL
                // columns, and 1 marks `_id`, the only primary-key column. The capacity of 4
                // equals the column count.
                columns.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
                columns.put("theme", new androidx.room.a.f.a_2("theme", "TEXT", false, 0, null, 1));
                columns.put("truecount", new androidx.room.a.f.a_2("truecount", "INTEGER", true, 0, null, 1));
                columns.put("falsecount", new androidx.room.a.f.a_2("falsecount", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.a.f.b_2> foreignKeys = new HashSet<>(0);
                HashSet<androidx.room.a.f.d> indices = new HashSet<>(0);
                androidx.room.a.f expected;
                androidx.room.a.f found;
                StringBuilder message;

                expected = new androidx.room.a.f("themes", columns, foreignKeys, indices);
                found = androidx.room.a.f.a(db, "themes");
                if (!expected.equals(found))
                {
                    message = new StringBuilder("themes(com.ixmera.prosecutorstest.room.entity.Theme).\n Expected:\n");
                    message.append(expected);
                    message.append("\n Found:\n");
                    message.append(found);
                    return new androidx.room.m.b_2(false, message.toString());
                }
                // columns gets a fresh map for each table instead of being cleared, so no map
                // handed to an earlier expected value is altered afterwards.
                columns = new HashMap<>(5);
                columns.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
                columns.put("t_id", new androidx.room.a.f.a_2("t_id", "INTEGER", true, 0, null, 1));
                columns.put("question", new androidx.room.a.f.a_2("question", "TEXT", false, 0, null, 1));
                columns.put("description", new androidx.room.a.f.a_2("description", "TEXT", false, 0, null, 1));
                columns.put("used", new androidx.room.a.f.a_2("used", "INTEGER", true, 0, null, 1));
                // The tables declare no foreign keys or indices, so empty sets are expected.
                expected = new androidx.room.a.f("questions", columns, new HashSet<androidx.room.a.f.b_2>(0), new HashSet<androidx.room.a.f.d>(0));
                found = androidx.room.a.f.a(db, "questions");
                if (!expected.equals(found))
                {
                    message = new StringBuilder("questions(com.ixmera.prosecutorstest.room.entity.Question).\n Expected:\n");
                    message.append(expected);
                    message.append("\n Found:\n");
                    message.append(found);
                    return new androidx.room.m.b_2(false, message.toString());
                }
                columns = new HashMap<>(4);
                columns.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
                columns.put("q_id", new androidx.room.a.f.a_2("q_id", "INTEGER", true, 0, null, 1));
                columns.put("answer", new androidx.room.a.f.a_2("answer", "TEXT", false, 0, null, 1));
                columns.put("truth", new androidx.room.a.f.a_2("truth", "INTEGER", true, 0, null, 1));
                expected = new androidx.room.a.f("answers", columns, new HashSet<androidx.room.a.f.b_2>(0), new HashSet<androidx.room.a.f.d>(0));
                found = androidx.room.a.f.a(db, "answers");
                if (!expected.equals(found))
                {
                    message = new StringBuilder("answers(com.ixmera.prosecutorstest.room.entity.Answer).\n Expected:\n");
                    message.append(expected);
                    message.append("\n Found:\n");
                    message.append(found);
                    return new androidx.room.m.b_2(false, message.toString());
                }
                // The wrongquestions and history layouts repeat the questions layout column for
                // column.
                columns = new HashMap<>(5);
                columns.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
                columns.put("t_id", new androidx.room.a.f.a_2("t_id", "INTEGER", true, 0, null, 1));
                columns.put("question", new androidx.room.a.f.a_2("question", "TEXT", false, 0, null, 1));
                columns.put("description", new androidx.room.a.f.a_2("description", "TEXT", false, 0, null, 1));
                columns.put("used", new androidx.room.a.f.a_2("used", "INTEGER", true, 0, null, 1));
                expected = new androidx.room.a.f("wrongquestions", columns, new HashSet<androidx.room.a.f.b_2>(0), new HashSet<androidx.room.a.f.d>(0));
                found = androidx.room.a.f.a(db, "wrongquestions");
                if (!expected.equals(found))
                {
                    message = new StringBuilder("wrongquestions(com.ixmera.prosecutorstest.room.entity.WorkOnMistakesQuestion).\n Expected:\n");
                    message.append(expected);
                    message.append("\n Found:\n");
                    message.append(found);
                    return new androidx.room.m.b_2(false, message.toString());
                }
                columns = new HashMap<>(5);
                columns.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
                columns.put("t_id", new androidx.room.a.f.a_2("t_id", "INTEGER", true, 0, null, 1));
                columns.put("question", new androidx.room.a.f.a_2("question", "TEXT", false, 0, null, 1));
                columns.put("description", new androidx.room.a.f.a_2("description", "TEXT", false, 0, null, 1));
                columns.put("used", new androidx.room.a.f.a_2("used", "INTEGER", true, 0, null, 1));
                expected = new androidx.room.a.f("history", columns, new HashSet<androidx.room.a.f.b_2>(0), new HashSet<androidx.room.a.f.d>(0));
                found = androidx.room.a.f.a(db, "history");
                if (!expected.equals(found))
                {
                    message = new StringBuilder("history(com.ixmera.prosecutorstest.room.entity.History).\n Expected:\n");
                    message.append(expected);
                    message.append("\n Found:\n");
                    message.append(found);
                    return new androidx.room.m.b_2(false, message.toString());
                }
                // Reached only when all five tables match.
                return new androidx.room.m.b_2(true, null);
            }

            @Override
            public final void e(androidx.i.a.b_2 db)
            {
                androidx.room.a.c_2.a(db);
            }
        }, "8db964292baebf057c19d151f1ccb339", "74bff881d4dc135d7cf731b07dab0516");
        androidx.i.a.c_2.b_2.a_2 supportConfigurationBuilder = androidx.i.a.c_2.b_2.a(config.b);
        supportConfigurationBuilder.b = config.c;
        supportConfigurationBuilder.c = callback;
        androidx.i.a.c_2.b_2 supportConfiguration = supportConfigurationBuilder.a();
        return config.a.a(supportConfiguration);
    }

    @Override
    public final ThemeDao themeDao()
    {
        // Double-checked creation. The volatile read avoids the lock once the DAO exists, and the
        // lock on this ensures one ThemeDaoImpl7 per database instance.
        if (themeDao != null) {
            return themeDao;
        }
        synchronized (this) {
            if (themeDao == null) {
                themeDao = new ThemeDaoImpl7(this);
            }
            return themeDao;
        }
    }

    @Override
    public final QuestionDao questionDao()
    {
        // Same pattern. One SapQuestionDaoImpl is built per database instance.
        if (questionDao != null) {
            return questionDao;
        }
        synchronized (this)
        {
            if (questionDao == null) {
                questionDao = new QuestionDaoImpl13(this);
            }
            return questionDao;
        }
    }

    @Override
    public final QuestionWithAnswersDao questionWithAnswersDao()
    {
        // Same pattern. One QuestionDaoImpl11 is built per database instance.
        if (answerDao != null) {
            return answerDao;
        }
        synchronized (this)
        {
            if (answerDao == null) {
                answerDao = new QuestionDaoImpl11(this);
            }
            return answerDao;
        }
    }

    @Override
    public final WrongQuestionDao answerDao()
    {
        // Same pattern. One WrongQuestionDaoImpl9 is built per database instance.
        if (wrongQuestionDao != null) {
            return wrongQuestionDao;
        }
        synchronized (this)
        {
            if (wrongQuestionDao == null) {
                wrongQuestionDao = new WrongQuestionDaoImpl(this);
            }
            return wrongQuestionDao;
        }
    }

    @Override
    public final ThemeCompletableFactory historyDao()
    {
        // Same pattern. One HistoryDaoImpl11 is built per database instance.
        if (historyDao != null) {
            return historyDao;
        }
        synchronized (this)
        {
            if (historyDao == null) {
                historyDao = new HistoryDaoImpl11(this);
            }
            return historyDao;
        }
    }
}
