package com.ixmera.prosecutorstest.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds five tables. The tables questions, wrongquestions and history have the same five columns.
 * Themes and answers each have their own shape.
 */
public final class GeneralSkillsDatabase_Impl extends GeneralSkillsDatabase {
  private volatile ThemeDao themeDao;

  private volatile QuestionDao questionDao;

  private volatile QuestionWithAnswersDao answerDao;

  private volatile WrongQuestionDao wrongQuestionDao;

  private volatile ThemeCompletableFactory historyDao;

  @Override
  public final androidx.room.h a() {
    HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table that the create step below makes. Keep this list in step when a table is
    // added, dropped or renamed.
    return new androidx.room.h(this, shadowTablesMap, viewTables, "themes", "questions", "answers", "wrongquestions", "history");
  }

  @Override
  public final androidx.i.a.c_2 b(final androidx.room.a_2 configuration) {
    final androidx.room.m openHelper = new androidx.room.m(configuration, new androidx.room.m.a_2(3) {
      @Override
      public final void a() {
        if (GeneralSkillsDatabase_Impl.this.g != null) {
          int _size = GeneralSkillsDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            GeneralSkillsDatabase_Impl.this.g.get(_i);
          }
        }
      }

      @Override
      public final void a(androidx.i.a.b_2 _db) {
        // Drops all five tables, so every stored row is lost. IF EXISTS keeps a missing table from
        // aborting the remaining drops.
        _db.c("DROP TABLE IF EXISTS `themes`");
        _db.c("DROP TABLE IF EXISTS `questions`");
        _db.c("DROP TABLE IF EXISTS `answers`");
        _db.c("DROP TABLE IF EXISTS `wrongquestions`");
        _db.c("DROP TABLE IF EXISTS `history`");
        if (GeneralSkillsDatabase_Impl.this.g != null) {
          int _size = GeneralSkillsDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            GeneralSkillsDatabase_Impl.this.g.get(_i);
          }
        }
      }

      @Override
      public final void b(androidx.i.a.b_2 _db) {
        // IF NOT EXISTS lets this run against a file that already holds these tables without
        // failing. The TEXT columns stay nullable, and every INTEGER column is NOT NULL.
        _db.c("CREATE TABLE IF NOT EXISTS `themes` (`_id` INTEGER NOT NULL, `theme` TEXT, `truecount` INTEGER NOT NULL, `falsecount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `answers` (`_id` INTEGER NOT NULL, `q_id` INTEGER NOT NULL, `answer` TEXT, `truth` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `wrongquestions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // The same hash string is passed to the helper constructor below. If the schema changes,
        // both places must change together, or they will disagree.
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, so running this again overwrites
        // the row instead of adding one.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db964292baebf057c19d151f1ccb339')");
      }

      @Override
      public final void c(androidx.i.a.b_2 _db) {
        GeneralSkillsDatabase_Impl.this.a = _db;
        GeneralSkillsDatabase_Impl.this.a(_db);
        if (GeneralSkillsDatabase_Impl.this.g != null) {
          int _size = GeneralSkillsDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            GeneralSkillsDatabase_Impl.this.g.get(_i);
          }
        }
      }

      @Override
      public final androidx.room.m.b_2 d(androidx.i.a.b_2 _db) {
        // These expected columns must mirror the CREATE statement exactly. The nullable flags must
        // follow NOT NULL, and only _id may carry the key marker. Any drift in name, type or
        // nullability makes the equals check below fail.
        final HashMap<String, androidx.room.a.f.a_2> _columnsThemes = new HashMap<String, androidx.room.a.f.a_2>(4);
        _columnsThemes.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsThemes.put("theme", new androidx.room.a.f.a_2("theme", "TEXT", false, 0, null, 1));
        _columnsThemes.put("truecount", new androidx.room.a.f.a_2("truecount", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("falsecount", new androidx.room.a.f.a_2("falsecount", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.a.f.b_2> _foreignKeysThemes = new HashSet<androidx.room.a.f.b_2>(0);
        final HashSet<androidx.room.a.f.d> _indicesThemes = new HashSet<androidx.room.a.f.d>(0);
        final androidx.room.a.f _infoThemes = new androidx.room.a.f("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        // Reads the table as it actually exists in the opened file, which may come from the
        // prepackaged asset. This is then compared with the expected layout.
        final androidx.room.a.f _existingThemes = androidx.room.a.f.a(_db, "themes");
        // The first table that differs ends the check. Later tables are not compared at all. The
        // message names the entity class and prints the expected and found layouts so the mismatch
        // can be read directly.
        if (!_infoThemes.equals(_existingThemes)) {
          return new androidx.room.m.b_2(false, "themes(com.ixmera.prosecutorstest.room.entity.Theme).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
        // The same pattern is repeated per table. Keep each block's columns in step with its
        // CREATE statement above.
        final HashMap<String, androidx.room.a.f.a_2> _columnsQuestions = new HashMap<String, androidx.room.a.f.a_2>(5);
        _columnsQuestions.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsQuestions.put("t_id", new androidx.room.a.f.a_2("t_id", "INTEGER", true, 0, null, 1));
        _columnsQuestions.put("question", new androidx.room.a.f.a_2("question", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("description", new androidx.room.a.f.a_2("description", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("used", new androidx.room.a.f.a_2("used", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.a.f.b_2> _foreignKeysQuestions = new HashSet<androidx.room.a.f.b_2>(0);
        final HashSet<androidx.room.a.f.d> _indicesQuestions = new HashSet<androidx.room.a.f.d>(0);
        final androidx.room.a.f _infoQuestions = new androidx.room.a.f("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final androidx.room.a.f _existingQuestions = androidx.room.a.f.a(_db, "questions");
        if (!_infoQuestions.equals(_existingQuestions)) {
          return new androidx.room.m.b_2(false, "questions(com.ixmera.prosecutorstest.room.entity.Question).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        final HashMap<String, androidx.room.a.f.a_2> _columnsAnswers = new HashMap<String, androidx.room.a.f.a_2>(4);
        _columnsAnswers.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsAnswers.put("q_id", new androidx.room.a.f.a_2("q_id", "INTEGER", true, 0, null, 1));
        _columnsAnswers.put("answer", new androidx.room.a.f.a_2("answer", "TEXT", false, 0, null, 1));
        _columnsAnswers.put("truth", new androidx.room.a.f.a_2("truth", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.a.f.b_2> _foreignKeysAnswers = new HashSet<androidx.room.a.f.b_2>(0);
        final HashSet<androidx.room.a.f.d> _indicesAnswers = new HashSet<androidx.room.a.f.d>(0);
        final androidx.room.a.f _infoAnswers = new androidx.room.a.f("answers", _columnsAnswers, _foreignKeysAnswers, _indicesAnswers);
        final androidx.room.a.f _existingAnswers = androidx.room.a.f.a(_db, "answers");
        if (!_infoAnswers.equals(_existingAnswers)) {
          return new androidx.room.m.b_2(false, "answers(com.ixmera.prosecutorstest.room.entity.Answer).\n"
                  + " Expected:\n" + _infoAnswers + "\n"
                  + " Found:\n" + _existingAnswers);
        }
        final HashMap<String, androidx.room.a.f.a_2> _columnsWrongquestions = new HashMap<String, androidx.room.a.f.a_2>(5);
        _columnsWrongquestions.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsWrongquestions.put("t_id", new androidx.room.a.f.a_2("t_id", "INTEGER", true, 0, null, 1));
        _columnsWrongquestions.put("question", new androidx.room.a.f.a_2("question", "TEXT", false, 0, null, 1));
        _columnsWrongquestions.put("description", new androidx.room.a.f.a_2("description", "TEXT", false, 0, null, 1));
        _columnsWrongquestions.put("used", new androidx.room.a.f.a_2("used", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.a.f.b_2> _foreignKeysWrongquestions = new HashSet<androidx.room.a.f.b_2>(0);
        final HashSet<androidx.room.a.f.d> _indicesWrongquestions = new HashSet<androidx.room.a.f.d>(0);
        final androidx.room.a.f _infoWrongquestions = new androidx.room.a.f("wrongquestions", _columnsWrongquestions, _foreignKeysWrongquestions, _indicesWrongquestions);
        final androidx.room.a.f _existingWrongquestions = androidx.room.a.f.a(_db, "wrongquestions");
        if (!_infoWrongquestions.equals(_existingWrongquestions)) {
          // This table is mapped to the WorkOnMistakesQuestion entity even though its name is
          // wrongquestions. The message uses that class name.
          return new androidx.room.m.b_2(false, "wrongquestions(com.ixmera.prosecutorstest.room.entity.WorkOnMistakesQuestion).\n"
                  + " Expected:\n" + _infoWrongquestions + "\n"
                  + " Found:\n" + _existingWrongquestions);
        }
        final HashMap<String, androidx.room.a.f.a_2> _columnsHistory = new HashMap<String, androidx.room.a.f.a_2>(5);
        _columnsHistory.put("_id", new androidx.room.a.f.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("t_id", new androidx.room.a.f.a_2("t_id", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("question", new androidx.room.a.f.a_2("question", "TEXT", false, 0, null, 1));
        _columnsHistory.put("description", new androidx.room.a.f.a_2("description", "TEXT", false, 0, null, 1));
        _columnsHistory.put("used", new androidx.room.a.f.a_2("used", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.a.f.b_2> _foreignKeysHistory = new HashSet<androidx.room.a.f.b_2>(0);
        final HashSet<androidx.room.a.f.d> _indicesHistory = new HashSet<androidx.room.a.f.d>(0);
        final androidx.room.a.f _infoHistory = new androidx.room.a.f("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final androidx.room.a.f _existingHistory = androidx.room.a.f.a(_db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new androidx.room.m.b_2(false, "history(com.ixmera.prosecutorstest.room.entity.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Reaching this point means all five tables matched their expected layouts.
        return new androidx.room.m.b_2(true, null);
      }

      @Override
      public final void e(androidx.i.a.b_2 _db) {
        androidx.room.a.c_2.a(_db);
      }
    }, "8db964292baebf057c19d151f1ccb339", "74bff881d4dc135d7cf731b07dab0516");
    final androidx.i.a.c_2.b_2.a_2 _sqliteConfigBuilder = androidx.i.a.c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.b = configuration.c;
    _sqliteConfigBuilder.c = openHelper;
    final androidx.i.a.c_2 _helper = configuration.a.a(_sqliteConfigBuilder.a());
    return _helper;
  }

  @Override
  public final ThemeDao themeDao() {
    // Each DAO is created lazily, only once. The volatile field makes the unlocked read see a
    // fully built object. The recheck under the lock stops two threads from each creating one. All
    // five getters share the lock on this instance.
    if (themeDao != null) {
      return themeDao;
    } else {
      synchronized(this) {
        if(themeDao == null) {
          themeDao = new ThemeDaoImpl4(this);
        }
        return themeDao;
      }
    }
  }

  @Override
  public final QuestionDao questionDao() {
    if (questionDao != null) {
      return questionDao;
    } else {
      synchronized(this) {
        if(questionDao == null) {
          questionDao = new QuestionDaoImpl42(this);
        }
        return questionDao;
      }
    }
  }

  @Override
  public final QuestionWithAnswersDao questionWithAnswersDao() {
    if (answerDao != null) {
      return answerDao;
    } else {
      synchronized(this) {
        if(answerDao == null) {
          // The field is named answerDao, but it holds the QuestionWithAnswersDao built by
          // QuestionRoomDao.
          answerDao = new QuestionDaoImpl11(this);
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
      synchronized(this) {
        if(wrongQuestionDao == null) {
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
      synchronized(this) {
        if(historyDao == null) {
          // The historyDao getter returns a ThemeCompletableFactory, which is built here by
          // HistoryDaoImpl5.
          historyDao = new HistoryDaoImpl5(this);
        }
        return historyDao;
      }
    }
  }
}
