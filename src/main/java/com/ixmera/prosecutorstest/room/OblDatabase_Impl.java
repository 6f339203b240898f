/*
 * Backs the Room database declared by OblDatabase. It builds the SQLite open helper that creates,
 * drops and checks five tables (themes, questions, answers, wrongquestions, history) and hands out
 * DAO objects bound to this database. Room's builder calls createOpenHelper and
 * createInvalidationTracker while building the database. The delegate's callbacks then run as
 * SQLite creates, upgrades or opens the file, and onOpen stores the live connection before any DAO
 * query runs. The column lists in createAllTables and onValidateSchema must agree, because a
 * migrated file is checked against onValidateSchema before use.
 */
package com.ixmera.prosecutorstest.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class OblDatabase_Impl extends OblDatabase {
  /**
   * Each DAO field stays null until its getter first runs. The fields are volatile so a thread
   * that reads one outside the lock still sees a DAO fully built by another thread.
   */
  private volatile ThemeDao themeDao;

  private volatile QuestionDao questionDao;

  private volatile QuestionWithAnswersDao questionWithAnswersDao;

  private volatile WrongQuestionDao wrongQuestionDao;

  private volatile HistoryDao historyDao;

  /**
   * Registers the five table names whose writes Room watches, so observers of queries over these
   * tables are notified when rows change. The names must match the tables built in
   * createAllTables.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables and no views are declared, so every tracked
    // name is a plain table.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "themes","questions","answers","wrongquestions","history");
  }

  /**
   * Room calls this once while building the database. The returned helper owns the file and routes
   * create, upgrade and open events to the delegate below.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's argument is the schema version, 1 here. RoomOpenHelper compares it with the
    // version stored in the file to choose between creating, upgrading or simply opening. The two
    // strings after the delegate are the identity hash and a legacy hash. The identity hash must
    // equal the one createAllTables writes into room_master_table, or opening an existing file is
    // refused.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i);
          }
        }
      }

      // Room calls this in a destructive rebuild, when the stored version differs and no migration
      // path exists; OblDatabase's builder allows that fallback. All rows in the five tables are
      // lost.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed even when one of the tables is absent from the file.
        _db.execSQL("DROP TABLE IF EXISTS `themes`");
        _db.execSQL("DROP TABLE IF EXISTS `questions`");
        _db.execSQL("DROP TABLE IF EXISTS `answers`");
        _db.execSQL("DROP TABLE IF EXISTS `wrongquestions`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i);
          }
        }
      }

      // Builds the schema for a fresh file and again after dropAllTables. IF NOT EXISTS leaves any
      // table already present untouched.
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`_id` INTEGER NOT NULL, `theme` TEXT, `truecount` INTEGER NOT NULL, `falsecount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // questions, wrongquestions and history share one layout: a non-null `_id` primary key, a
        // non-null `t_id`, nullable `question` and `description` text, and a non-null `used`
        // integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`_id` INTEGER NOT NULL, `q_id` INTEGER NOT NULL, `answer` TEXT, `truth` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wrongquestions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // room_master_table keeps the identity hash that is checked on later opens. INSERT OR
        // REPLACE on a fixed id keeps it to a single row however often this runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db964292baebf057c19d151f1ccb339')");
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first because the base class runs later work through mDatabase.
        // The invalidation tracker set up next needs this open database to prepare its change
        // tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i);
          }
        }
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, in the same order as createAllTables. The first mismatch returns a failure
      // carrying both shapes, and tables after it are not checked.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsThemes = new HashMap<String, TableInfo.Column>(4);
        // The arguments are name, declared type, not-null flag, position in the primary key, then
        // default value. So `_id` is INTEGER, NOT NULL and the first key column, while `theme`
        // (flag false, position 0) is nullable and outside the key.
        _columnsThemes.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsThemes.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, 1));
        _columnsThemes.put("truecount", new TableInfo.Column("truecount", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("falsecount", new TableInfo.Column("falsecount", "INTEGER", true, 0, null, 1));
        // Empty sets mean the stored table must have no foreign keys and no indices for the
        // comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemes = new TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        final TableInfo _existingThemes = TableInfo.read(_db, "themes");
        // TableInfo.equals compares name, columns, foreign keys and indices. An extra column or a
        // changed nullability in the stored table is enough to fail here.
        if (! _infoThemes.equals(_existingThemes)) {
          return new RoomOpenHelper.ValidationResult(false, "themes(com.ixmera.prosecutorstest.room.entity.Theme).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(5);
        _columnsQuestions.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsQuestions.put("t_id", new TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
        _columnsQuestions.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("used", new TableInfo.Column("used", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final TableInfo _existingQuestions = TableInfo.read(_db, "questions");
        if (! _infoQuestions.equals(_existingQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "questions(com.ixmera.prosecutorstest.room.entity.Question).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        // In answers, `q_id` and `truth` are non-null integers and `answer` is nullable text.
        final HashMap<String, TableInfo.Column> _columnsAnswers = new HashMap<String, TableInfo.Column>(4);
        _columnsAnswers.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsAnswers.put("q_id", new TableInfo.Column("q_id", "INTEGER", true, 0, null, 1));
        _columnsAnswers.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        _columnsAnswers.put("truth", new TableInfo.Column("truth", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnswers = new TableInfo("answers", _columnsAnswers, _foreignKeysAnswers, _indicesAnswers);
        final TableInfo _existingAnswers = TableInfo.read(_db, "answers");
        if (! _infoAnswers.equals(_existingAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "answers(com.ixmera.prosecutorstest.room.entity.Answer).\n"
                  + " Expected:\n" + _infoAnswers + "\n"
                  + " Found:\n" + _existingAnswers);
        }
        final HashMap<String, TableInfo.Column> _columnsWrongquestions = new HashMap<String, TableInfo.Column>(5);
        _columnsWrongquestions.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsWrongquestions.put("t_id", new TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
        _columnsWrongquestions.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsWrongquestions.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsWrongquestions.put("used", new TableInfo.Column("used", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWrongquestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWrongquestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWrongquestions = new TableInfo("wrongquestions", _columnsWrongquestions, _foreignKeysWrongquestions, _indicesWrongquestions);
        final TableInfo _existingWrongquestions = TableInfo.read(_db, "wrongquestions");
        if (! _infoWrongquestions.equals(_existingWrongquestions)) {
          return new RoomOpenHelper.ValidationResult(false, "wrongquestions(com.ixmera.prosecutorstest.room.entity.WorkOnMistakesQuestion).\n"
                  + " Expected:\n" + _infoWrongquestions + "\n"
                  + " Found:\n" + _existingWrongquestions);
        }
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("t_id", new TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsHistory.put("used", new TableInfo.Column("used", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        if (! _infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.ixmera.prosecutorstest.room.entity.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Reached only when all five tables match. A null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync
      // triggers, and this schema declares no FTS tables.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }
    }, "8db964292baebf057c19d151f1ccb339", "74bff881d4dc135d7cf731b07dab0516");
    // The helper configuration carries the context, the file name set by the Room builder ("obl"
    // in OblDatabase) and the RoomOpenHelper callback. The factory from the Room configuration
    // then builds the actual helper from it.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _config = _builder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_config);
    return _helper;
  }

  /**
   * Uses double-checked lazy creation. Once the field is set, the unlocked read returns at once.
   * The re-check inside synchronized(this) stops two threads that both saw null from building two
   * DAOs.
   */
  @Override
  public final ThemeDao themeDao() {
    if (themeDao != null) {
      return themeDao;
    } else {
      synchronized(this) {
        if(themeDao == null) {
          themeDao = new OblThemeDao_Impl(this);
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
          questionDao = new OblQuestionDao_Impl(this);
        }
        return questionDao;
      }
    }
  }

  /**
   * The same OblPR7QuestionWithAnswersDao_Impl class also serves PR7Database_Impl; each instance
   * is tied to the database passed to it.
   */
  @Override
  public final QuestionWithAnswersDao questionWithAnswersDao() {
    if (questionWithAnswersDao != null) {
      return questionWithAnswersDao;
    } else {
      synchronized(this) {
        if(questionWithAnswersDao == null) {
          questionWithAnswersDao = new OblPR7QuestionWithAnswersDao_Impl(this);
        }
        return questionWithAnswersDao;
      }
    }
  }

  /**
   * answerDao returns the WrongQuestionDao kept in wrongQuestionDao, created with the same lazy
   * locking as themeDao.
   */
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

  /**
   * Same lazy, locked creation as the other getters. The historyDao field is written only inside
   * the lock.
   */
  @Override
  public final HistoryDao historyDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new OblHistoryDao_Impl(this);
        }
        return historyDao;
      }
    }
  }
}
