/*
 * Implements the general skills Room database over five tables: themes, questions, answers,
 * wrongquestions and history. createOpenHelper sets up a RoomOpenHelper delegate that creates the
 * tables on a fresh database, drops them for destructive rebuilds, checks every table against its
 * expected column layout on open, and attaches the invalidation tracker once a connection is open.
 * The tracker from createInvalidationTracker watches the same five tables so query observers hear
 * about writes. Each DAO getter creates its DAO lazily, at most once per database instance,
 * passing this database so all DAOs share its connection and tracker.
 */
package com.ixmera.prosecutorstest.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GeneralSkillsDatabase_Impl extends GeneralSkillsDatabase {
  /**
   * Cached DAO instances, null until first requested; volatile so the unlocked fast-path read in
   * each getter sees a DAO only after it is fully constructed.
   */
  private volatile ThemeDao themeDao;

  private volatile QuestionDao questionDao;

  private volatile QuestionWithAnswersDao questionWithAnswersDao;

  private volatile WrongQuestionDao wrongQuestionDao;

  private volatile HistoryDao historyDao;

  @Override
  public final androidx.room.InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty; the listed names are the
    // tables whose writes notify observers, and a table left out would not trigger refreshes of
    // queries that read it.
    HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, shadowTablesMap, viewTables, "themes", "questions", "answers", "wrongquestions", "history");
  }

  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
    // Schema version 3; the first string after the delegate is the identity hash, which must equal
    // the one createAllTables writes into room_master_table, and the second is a legacy hash, both
    // used by Room to decide whether the on-disk schema matches.
    final androidx.room.RoomOpenHelper openHelper = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(3) {
      @Override
      public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (GeneralSkillsDatabase_Impl.this.mCallbacks != null) {
          int _size = GeneralSkillsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            GeneralSkillsDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      // Called when Room performs a destructive rebuild, such as a version change with no
      // migration under fallbackToDestructiveMigration; createAllTables runs next, so every table
      // dropped here must also be created there.
      @Override
      public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `themes`");
        _db.execSQL("DROP TABLE IF EXISTS `questions`");
        _db.execSQL("DROP TABLE IF EXISTS `answers`");
        _db.execSQL("DROP TABLE IF EXISTS `wrongquestions`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        if (GeneralSkillsDatabase_Impl.this.mCallbacks != null) {
          int _size = GeneralSkillsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            GeneralSkillsDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      // IF NOT EXISTS turns each statement into a no-op for a table that is already present, so
      // its rows survive.
      @Override
      public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only _id forms the primary key; theme is nullable while both counters are NOT NULL,
        // matching the column entries checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`_id` INTEGER NOT NULL, `theme` TEXT, `truecount` INTEGER NOT NULL, `falsecount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`_id` INTEGER NOT NULL, `q_id` INTEGER NOT NULL, `answer` TEXT, `truth` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // questions, wrongquestions and history use the same five columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wrongquestions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // room_master_table holds one row with id 42 whose identity_hash is the hash passed to
        // RoomOpenHelper; later opens read it back to confirm the file matches this schema, and
        // INSERT OR REPLACE keeps it to one row if run again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db964292baebf057c19d151f1ccb339')");
      }

      @Override
      public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Saves the connection, then sets up the invalidation tracker on it; this runs on every
        // open, not only after onCreate, so change tracking is ready however the file was opened.
        GeneralSkillsDatabase_Impl.this.mDatabase = _db;
        GeneralSkillsDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (GeneralSkillsDatabase_Impl.this.mCallbacks != null) {
          int _size = GeneralSkillsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            GeneralSkillsDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      // Builds the expected layout of each table, compares it with what TableInfo.read finds in
      // the file and returns at the first mismatch; Room refuses to use the database when the
      // result is invalid, so the bundled asset file must match these definitions.
      @Override
      public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsThemes = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (1 for
        // _id, 0 for the rest), default value and an origin flag; a difference in type,
        // nullability or key position makes the tables unequal.
        _columnsThemes.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsThemes.put("theme", new androidx.room.util.TableInfo.Column("theme", "TEXT", false, 0, null, 1));
        _columnsThemes.put("truecount", new androidx.room.util.TableInfo.Column("truecount", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("falsecount", new androidx.room.util.TableInfo.Column("falsecount", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesThemes = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoThemes = new androidx.room.util.TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        final androidx.room.util.TableInfo _existingThemes = androidx.room.util.TableInfo.read(_db, "themes");
        // Worked case: if the file's themes table declared truecount as plain INTEGER without NOT
        // NULL, TableInfo.read reports it nullable, equals fails, and the message shows the
        // Expected and Found layouts for themes.
        if (!_infoThemes.equals(_existingThemes)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "themes(com.ixmera.prosecutorstest.room.entity.Theme).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
        // The same check repeats for questions, answers, wrongquestions and history; the class
        // named in each message is the entity whose fields define that table.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsQuestions = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsQuestions.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsQuestions.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
        _columnsQuestions.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesQuestions = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoQuestions = new androidx.room.util.TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final androidx.room.util.TableInfo _existingQuestions = androidx.room.util.TableInfo.read(_db, "questions");
        if (!_infoQuestions.equals(_existingQuestions)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "questions(com.ixmera.prosecutorstest.room.entity.Question).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAnswers = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsAnswers.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsAnswers.put("q_id", new androidx.room.util.TableInfo.Column("q_id", "INTEGER", true, 0, null, 1));
        _columnsAnswers.put("answer", new androidx.room.util.TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        _columnsAnswers.put("truth", new androidx.room.util.TableInfo.Column("truth", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAnswers = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAnswers = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAnswers = new androidx.room.util.TableInfo("answers", _columnsAnswers, _foreignKeysAnswers, _indicesAnswers);
        final androidx.room.util.TableInfo _existingAnswers = androidx.room.util.TableInfo.read(_db, "answers");
        if (!_infoAnswers.equals(_existingAnswers)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "answers(com.ixmera.prosecutorstest.room.entity.Answer).\n"
                  + " Expected:\n" + _infoAnswers + "\n"
                  + " Found:\n" + _existingAnswers);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsWrongquestions = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsWrongquestions.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsWrongquestions.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
        _columnsWrongquestions.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsWrongquestions.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsWrongquestions.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysWrongquestions = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesWrongquestions = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoWrongquestions = new androidx.room.util.TableInfo("wrongquestions", _columnsWrongquestions, _foreignKeysWrongquestions, _indicesWrongquestions);
        final androidx.room.util.TableInfo _existingWrongquestions = androidx.room.util.TableInfo.read(_db, "wrongquestions");
        if (!_infoWrongquestions.equals(_existingWrongquestions)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "wrongquestions(com.ixmera.prosecutorstest.room.entity.WorkOnMistakesQuestion).\n"
                  + " Expected:\n" + _infoWrongquestions + "\n"
                  + " Found:\n" + _existingWrongquestions);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHistory = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsHistory.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsHistory.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsHistory.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHistory = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHistory = new androidx.room.util.TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final androidx.room.util.TableInfo _existingHistory = androidx.room.util.TableInfo.read(_db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "history(com.ixmera.prosecutorstest.room.entity.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Reached only when all five tables match.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Clears any full-text-search sync triggers from the file before migration steps run.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }
    }, "8db964292baebf057c19d151f1ccb339", "74bff881d4dc135d7cf731b07dab0516");
    // Registers the RoomOpenHelper as the callback of a helper opened under the database name, so
    // create, upgrade and open events from SQLite reach the delegate above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(openHelper);
    // The helper comes from the factory held in the configuration, and it is what Room uses to
    // open connections.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    return _helper;
  }

  /**
   * Each DAO getter uses double-checked locking on this database: the unlocked read serves the
   * common case, and the null check inside the lock stops two threads that both saw null from
   * building two DAOs.
   */
  @Override
  public final ThemeDao themeDao() {
    if (themeDao != null) {
      return themeDao;
    } else {
      synchronized(this) {
        if(themeDao == null) {
          // Constructed with this database so the DAO runs its statements through this database's
          // connection and tracker.
          themeDao = new GeneralSkillsThemeDao_Impl(this);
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
          questionDao = new GeneralSkillsQuestionDao_Impl(this);
        }
        return questionDao;
      }
    }
  }

  @Override
  public final QuestionWithAnswersDao questionWithAnswersDao() {
    if (questionWithAnswersDao != null) {
      return questionWithAnswersDao;
    } else {
      synchronized(this) {
        if(questionWithAnswersDao == null) {
          questionWithAnswersDao = new GeneralSkillsSapQuestionWithAnswersDao_Impl(this);
        }
        return questionWithAnswersDao;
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
          wrongQuestionDao = new WrongQuestionDao_Impl(this);
        }
        return wrongQuestionDao;
      }
    }
  }

  @Override
  public final HistoryDao historyDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          // The historyDao getter returns a HistoryDao, which is built here by
          // GeneralSkillsHistoryDao_Impl.
          historyDao = new GeneralSkillsHistoryDao_Impl(this);
        }
        return historyDao;
      }
    }
  }
}
