/*
 * Implements NewTestDatabase for Room with the same five tables, schema checks and identity hashes
 * as LastRegionalDatabase_Impl, but it declares schema version 4 and builds DAOs from
 * NewTest-prefixed classes, except the WrongQuestionDao. Room's builder in
 * NewTestDatabase.getInstance instantiates this class and calls createOpenHelper and
 * createInvalidationTracker. The delegate then creates, drops or validates tables as the file is
 * created, migrated or opened. The DAO getters cache one instance each in volatile fields, taking
 * the lock on this only until each field is set.
 */
package com.ixmera.prosecutorstest.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class NewTestDatabase_Impl extends NewTestDatabase {
  /**
   * Null until themeDao() first runs. volatile makes the unlocked read in the getter see a fully
   * constructed DAO; the other four DAO fields work the same way.
   */
  private volatile ThemeDao themeDao;

  private volatile QuestionDao questionDao;

  private volatile QuestionWithAnswersDao questionWithAnswersDao;

  /**
   * Set by answerDao(), not by a getter named after the field.
   */
  private volatile WrongQuestionDao wrongQuestionDao;

  private volatile HistoryDao historyDao;

  @Override
  public final androidx.room.InvalidationTracker createInvalidationTracker() {
    // No shadow tables are mapped, so the tracker redirects no table name to another.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views are created by this schema, so none is linked to underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to these five tables notify Room observers. A table left out of this list would
    // change silently for them.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "themes","questions","answers","wrongquestions","history");
  }

  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // Version 4 is what RoomOpenHelper gives SQLite. Because getInstance enables destructive
    // fallback, a file at another version with no matching migration is rebuilt through
    // dropAllTables and createAllTables.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(4) {
      @Override
      public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each CREATE uses IF NOT EXISTS, so a table already in the file, such as one copied from
        // the asset, is kept as is. onValidateSchema then decides whether its columns fit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`_id` INTEGER NOT NULL, `theme` TEXT, `truecount` INTEGER NOT NULL, `falsecount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`_id` INTEGER NOT NULL, `q_id` INTEGER NOT NULL, `answer` TEXT, `truth` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wrongquestions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // room_master_table stores the identity hash that RoomOpenHelper compares with the first
        // hash argument below when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE allows this insert to run on a file that already has the row without failing
        // on its primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db964292baebf057c19d151f1ccb339')");
      }

      @Override
      public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF EXISTS makes each DROP succeed even if the table is absent. With no foreign keys
        // declared, the drop order is free.
        _db.execSQL("DROP TABLE IF EXISTS `themes`");
        _db.execSQL("DROP TABLE IF EXISTS `questions`");
        _db.execSQL("DROP TABLE IF EXISTS `answers`");
        _db.execSQL("DROP TABLE IF EXISTS `wrongquestions`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        if (NewTestDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NewTestDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            NewTestDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (NewTestDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NewTestDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            NewTestDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The field is assigned before this.internalInitInvalidationTracker(_db) is called.
        // Swapping the two lines is safe only if that call does not read the field.
        NewTestDatabase_Impl.this.mDatabase = _db;
        NewTestDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (NewTestDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NewTestDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            NewTestDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs before migrations; it removes Room's FTS sync triggers so that migration steps do
        // not fire them.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected columns are given as name, affinity, not-null flag, primary-key position (0 for
        // none) and default value. For example, truecount is INTEGER, not null, at position 0,
        // while _id alone has position 1, as in the CREATE statement for themes.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsThemes = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsThemes.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsThemes.put("theme", new androidx.room.util.TableInfo.Column("theme", "TEXT", false, 0, null, 1));
        _columnsThemes.put("truecount", new androidx.room.util.TableInfo.Column("truecount", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("falsecount", new androidx.room.util.TableInfo.Column("falsecount", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesThemes = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoThemes = new androidx.room.util.TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        // Reads the table's actual columns, foreign keys and indices from the file for comparison
        // with the expected info.
        final androidx.room.util.TableInfo _existingThemes = androidx.room.util.TableInfo.read(_db, "themes");
        // Returns on the first table that differs, with a message showing the entity class plus
        // the expected and found shapes. The remaining tables go unchecked.
        if (! _infoThemes.equals(_existingThemes)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "themes(com.ixmera.prosecutorstest.room.entity.Theme).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
        // The questions, wrongquestions and history checks use the same five columns: only _id is
        // keyed, t_id and used are not null, and question and description may be null.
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
        // In answers, q_id and truth must be not null, and answer may hold null.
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
        // Only reached after all five tables matched.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8db964292baebf057c19d151f1ccb339", "74bff881d4dc135d7cf731b07dab0516");
    // All builder fields are assigned before build() is called, which yields the config used to
    // create the helper.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    // Uses the database file name configured on Room's builder, here prosecutorstest_new from
    // NewTestDatabase.
    _sqliteConfigBuilder.name(configuration.name);
    // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events reach the
    // delegate.
    _sqliteConfigBuilder.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The configured factory chooses the concrete helper. Building it here does not open the
    // database file.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final ThemeDao themeDao() {
    // Returns without locking once the DAO has been created.
    if (themeDao != null) {
      return themeDao;
    } else {
      synchronized(this) {
        // Re-checked inside the lock so that two threads passing the first check cannot each
        // construct a DAO.
        if(themeDao == null) {
          themeDao = new NewTestThemeDao_Impl(this);
        }
        // Returned while still holding the lock, giving every caller the single stored instance.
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
          questionDao = new NewTestQuestionDao_Impl(this);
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
          questionWithAnswersDao = new NewTestQuestionWithAnswersDao_Impl(this);
        }
        return questionWithAnswersDao;
      }
    }
  }

  /**
   * Named answerDao, yet it returns the WrongQuestionDao built from WrongQuestionDao_Impl, the
   * same class LastRegionalDatabase_Impl uses, unlike the NewTest-prefixed classes of the other
   * getters here.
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
   * Same double-checked pattern as themeDao(); the field type is HistoryDao.
   */
  @Override
  public final HistoryDao historyDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new NewTestHistoryDao_Impl(this);
        }
        return historyDao;
      }
    }
  }
}
