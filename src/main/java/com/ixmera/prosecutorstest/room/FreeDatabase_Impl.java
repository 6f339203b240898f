/*
 * Implements FreeDatabase for Room with five tables: themes, questions, answers, wrongquestions
 * and history. At schema version 7, a RoomOpenHelper delegate creates, drops and validates these
 * tables, and the class hands out one lazily built DAO of each kind. Room calls createOpenHelper
 * and createInvalidationTracker while it builds the database. onValidateSchema must describe
 * exactly the columns that createAllTables creates, or opening fails. Each DAO getter caches its
 * object in a volatile field guarded by this instance's lock, so all callers of one getter share
 * one DAO.
 */
package com.ixmera.prosecutorstest.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class FreeDatabase_Impl extends FreeDatabase {
  /**
   * Each cached DAO field starts null and is assigned at most once, inside synchronized(this), by
   * its getter below.
   */
  private volatile ThemeDao themeDao;

  private volatile QuestionDao questionDao;

  private volatile QuestionWithAnswersDao questionWithAnswersDao;

  private volatile WrongQuestionDao wrongQuestionDao;

  private volatile HistoryDao historyDao;

  /**
   * Lists the five tables whose writes Room tracks to invalidate queries and notify observers. The
   * empty maps mean no shadow tables and no views. A table added to createAllTables must also be
   * named here, or changes to it will notify nobody.
   */
  @Override
  public final androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "themes","questions","answers","wrongquestions","history");
  }

  /**
   * Wraps the schema delegate in a RoomOpenHelper together with the two hashes. It then asks the
   * configured factory for a SQLite open helper built from the file name and that callback. The
   * stored version and hash decide whether Room creates, migrates or only validates the database.
   */
  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration _configuration) {
    // 7 is the schema version. Raising it without a migration makes the builder's destructive
    // fallback drop and recreate every table.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(_configuration, new androidx.room.RoomOpenHelper.Delegate(7) {
      @Override
      public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (FreeDatabase_Impl.this.mCallbacks != null) {
          final int _size = FreeDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FreeDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // DROP TABLE IF EXISTS tolerates tables that are already missing. Room runs this before
        // createAllTables when it falls back to a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `themes`");
        _db.execSQL("DROP TABLE IF EXISTS `questions`");
        _db.execSQL("DROP TABLE IF EXISTS `answers`");
        _db.execSQL("DROP TABLE IF EXISTS `wrongquestions`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        if (FreeDatabase_Impl.this.mCallbacks != null) {
          final int _size = FreeDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FreeDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Every table is keyed on an INTEGER _id. TEXT columns accept null while INTEGER columns
        // are NOT NULL, and onValidateSchema must mirror each of these choices.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`_id` INTEGER NOT NULL, `theme` TEXT, `truecount` INTEGER NOT NULL, `falsecount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`_id` INTEGER NOT NULL, `q_id` INTEGER NOT NULL, `answer` TEXT, `truth` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // wrongquestions and history repeat the questions layout as separate statements, so a
        // change to questions does not reach them and each must be edited on its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wrongquestions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // room_master_table stores the identity hash that Room compares with the first hash passed
        // to RoomOpenHelper. A mismatch stops the database from opening.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db964292baebf057c19d151f1ccb339')");
      }

      @Override
      public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The connection is stored before the invalidation tracker is initialised, because the
        // tracker does its setup against this same database.
        FreeDatabase_Impl.this.mDatabase = _db;
        FreeDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (FreeDatabase_Impl.this.mCallbacks != null) {
          final int _size = FreeDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FreeDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs before any migration and removes FTS content-sync triggers from the database.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Checks the tables in a fixed order: themes, questions, answers, wrongquestions, history.
        // For each one it compares an expected TableInfo with the one read from the database. The
        // first mismatch returns false with both descriptions, so later tables go unchecked.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsThemes = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        // The Column arguments are: name, declared type, whether it is NOT NULL, position in the
        // primary key (1 for _id, 0 outside it), default value (none) and the source of that
        // default. For example, theme is TEXT, nullable and outside the key, so it gets false and
        // 0.
        _columnsThemes.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsThemes.put("theme", new androidx.room.util.TableInfo.Column("theme", "TEXT", false, 0, null, 1));
        _columnsThemes.put("truecount", new androidx.room.util.TableInfo.Column("truecount", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("falsecount", new androidx.room.util.TableInfo.Column("falsecount", "INTEGER", true, 0, null, 1));
        // Empty sets mean no foreign keys or indices are expected, so the two sets must change
        // along with any foreign key or index added to the table.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesThemes = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoThemes = new androidx.room.util.TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        // Reads the live table's layout from the open database so it can be compared with the
        // expected description above.
        final androidx.room.util.TableInfo _existingThemes = androidx.room.util.TableInfo.read(_db, "themes");
        if (! _infoThemes.equals(_existingThemes)) {
          // The message names the table and its entity class and prints expected against found,
          // which shows which column drifted.
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "themes(com.ixmera.prosecutorstest.room.entity.Theme).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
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
        if (! _infoQuestions.equals(_existingQuestions)) {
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
        if (! _infoAnswers.equals(_existingAnswers)) {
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
        if (! _infoWrongquestions.equals(_existingWrongquestions)) {
          // This table is described by the WorkOnMistakesQuestion entity, so the failure message
          // names that class.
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
        if (! _infoHistory.equals(_existingHistory)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "history(com.ixmera.prosecutorstest.room.entity.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Reached only when all five tables matched; the null means there is no error message.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8db964292baebf057c19d151f1ccb339", "74bff881d4dc135d7cf731b07dab0516");
    // The open helper receives only the context, the file name and the callback; the schema
    // version travels inside the RoomOpenHelper delegate.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_configuration.context);
    _sqliteConfigBuilder.name(_configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the database configuration, so the builder decides which SQLite
    // implementation opens the file.
    return _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final ThemeDao themeDao() {
    if (themeDao != null) {
      return themeDao;
    } else {
      synchronized(this) {
        if(themeDao == null) {
          themeDao = new FreeThemeDao_Impl(this);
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
          questionDao = new FreeQuestionDao_Impl(this);
        }
        return questionDao;
      }
    }
  }

  /**
   * The field questionWithAnswersDao backs this method, while the method answerDao() below returns
   * the wrongQuestionDao field. Renaming either side must keep these pairings intact.
   */
  @Override
  public final QuestionWithAnswersDao questionWithAnswersDao() {
    if (questionWithAnswersDao != null) {
      return questionWithAnswersDao;
    } else {
      synchronized(this) {
        if(questionWithAnswersDao == null) {
          // Built once and bound to this database instance, so it queries the pr_7 file rather
          // than the gen one.
          questionWithAnswersDao = new FreeQuestionWithAnswersDao_Impl(this);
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
          historyDao = new FreeHistoryDao_Impl(this);
        }
        return historyDao;
      }
    }
  }
}
