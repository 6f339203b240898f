/*
 * Tells Room how to build, check and reset a five-table schema (themes, questions, answers,
 * wrongquestions, history) and hands out one DAO object of each kind, all tied to this database
 * instance. Room calls createInvalidationTracker and createOpenHelper while setting the database
 * up. The open helper's delegate then runs createAllTables, dropAllTables and onValidateSchema as
 * the file is created, migrated or opened, and onOpen keeps the open connection and starts change
 * tracking. The tracked table list, the CREATE statements, the expected TableInfo columns and the
 * stored identity hash must all describe the same schema. Each DAO accessor builds its
 * implementation lazily under this object's lock.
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

public final class DoborDatabase_Impl extends DoborDatabase {
  /**
   * Each DAO field stays null until its accessor first runs and is then set once. Because the
   * field is volatile, the accessor's unlocked read sees a fully constructed object.
   */
  private volatile ThemeDao themeDao;

  private volatile QuestionDao questionDao;

  private volatile QuestionWithAnswersDao questionWithAnswersDao;

  private volatile WrongQuestionDao wrongQuestionDao;

  private volatile HistoryDao historyDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps stay empty. The table names passed
    // after them must be the same five tables that createAllTables creates.
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "themes",
        "questions", "answers", "wrongquestions", "history");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
    // The version 1 given here and the two hash strings at the end of this call belong together.
    // The first hash must equal the identity_hash written into room_master_table in
    // createAllTables.
    final RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        if (DoborDatabase_Impl.this.mCallbacks != null) {
          final int _size = DoborDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DoborDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      // Drops only the five entity tables and leaves room_master_table in place. On a destructive
      // fallback RoomOpenHelper calls this and then createAllTables, so every row in these tables
      // is lost.
      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `themes`");
        db.execSQL("DROP TABLE IF EXISTS `questions`");
        db.execSQL("DROP TABLE IF EXISTS `answers`");
        db.execSQL("DROP TABLE IF EXISTS `wrongquestions`");
        db.execSQL("DROP TABLE IF EXISTS `history`");
        if (DoborDatabase_Impl.this.mCallbacks != null) {
          final int _size = DoborDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DoborDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement do nothing when the table already exists, so existing
        // rows are kept. The column types and NOT NULL flags here must match the expected columns
        // built in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`_id` INTEGER NOT NULL, `theme` TEXT, `truecount` INTEGER NOT NULL, `falsecount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // t_id here, like q_id in answers, is a plain NOT NULL integer with no FOREIGN KEY clause.
        // This matches the empty foreign-key sets in onValidateSchema, and it means SQLite never
        // checks that a referenced row exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`_id` INTEGER NOT NULL, `q_id` INTEGER NOT NULL, `answer` TEXT, `truth` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // wrongquestions and history repeat the five-column layout of questions exactly, and
        // onValidateSchema expects the same columns for all three.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wrongquestions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // room_master_table is Room's own bookkeeping table. It is not tracked by the invalidation
        // tracker and is not dropped in dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps the table to a single row, because INSERT OR REPLACE overwrites
        // that row on every run instead of adding another. On open, RoomOpenHelper compares this
        // stored hash with the hashes passed to its constructor.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db964292baebf057c19d151f1ccb339')");
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored before the invalidation tracker is set up on it, so that
        // queries and change tracking both use this same open database.
        DoborDatabase_Impl.this.mDatabase = db;
        DoborDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (DoborDatabase_Impl.this.mCallbacks != null) {
          final int _size = DoborDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DoborDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      // Checks the tables in a fixed order (themes, questions, answers, wrongquestions, history)
      // and returns at the first mismatch, so a later table is checked only when every earlier one
      // matched. Room raises a false result as an error that carries the Expected/Found text built
      // below.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> columnsThemes = new HashMap<>(4);
        // The Column arguments are name, declared type, NOT NULL, position in the primary key,
        // default value and origin. For _id this reads INTEGER, NOT NULL, first and only key
        // column, no default. The next column, theme, is nullable TEXT at position 0, which means
        // it is not part of the key.
        columnsThemes.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        columnsThemes.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, 1));
        columnsThemes.put("truecount", new TableInfo.Column("truecount", "INTEGER", true, 0, null, 1));
        columnsThemes.put("falsecount", new TableInfo.Column("falsecount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> foreignKeysThemes = new HashSet<>(0);
        final HashSet<TableInfo.Index> indicesThemes = new HashSet<>(0);
        final TableInfo infoThemes = new TableInfo("themes", columnsThemes, foreignKeysThemes, indicesThemes);
        // TableInfo.read loads the actual columns, foreign keys and indices of themes from the
        // open file, so a database copied from the asset must match this layout too.
        final TableInfo existingThemes = TableInfo.read(db, "themes");
        if (!infoThemes.equals(existingThemes)) {
          return new RoomOpenHelper.ValidationResult(false, "themes(com.ixmera.prosecutorstest.room.entity.Theme).\n"
                  + " Expected:\n" + infoThemes + "\n"
                  + " Found:\n" + existingThemes);
        }
        final HashMap<String, TableInfo.Column> columnsQuestions = new HashMap<>(5);
        columnsQuestions.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        columnsQuestions.put("t_id", new TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
        columnsQuestions.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        columnsQuestions.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        columnsQuestions.put("used", new TableInfo.Column("used", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> foreignKeysQuestions = new HashSet<>(0);
        final HashSet<TableInfo.Index> indicesQuestions = new HashSet<>(0);
        final TableInfo infoQuestions = new TableInfo("questions", columnsQuestions, foreignKeysQuestions, indicesQuestions);
        final TableInfo existingQuestions = TableInfo.read(db, "questions");
        if (!infoQuestions.equals(existingQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "questions(com.ixmera.prosecutorstest.room.entity.Question).\n"
                  + " Expected:\n" + infoQuestions + "\n"
                  + " Found:\n" + existingQuestions);
        }
        final HashMap<String, TableInfo.Column> columnsAnswers = new HashMap<>(4);
        columnsAnswers.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        columnsAnswers.put("q_id", new TableInfo.Column("q_id", "INTEGER", true, 0, null, 1));
        columnsAnswers.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        columnsAnswers.put("truth", new TableInfo.Column("truth", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> foreignKeysAnswers = new HashSet<>(0);
        final HashSet<TableInfo.Index> indicesAnswers = new HashSet<>(0);
        final TableInfo infoAnswers = new TableInfo("answers", columnsAnswers, foreignKeysAnswers, indicesAnswers);
        final TableInfo existingAnswers = TableInfo.read(db, "answers");
        if (!infoAnswers.equals(existingAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "answers(com.ixmera.prosecutorstest.room.entity.Answer).\n"
                  + " Expected:\n" + infoAnswers + "\n"
                  + " Found:\n" + existingAnswers);
        }
        final HashMap<String, TableInfo.Column> columnsWrongQuestions = new HashMap<>(5);
        columnsWrongQuestions.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        columnsWrongQuestions.put("t_id", new TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
        columnsWrongQuestions.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        columnsWrongQuestions.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        columnsWrongQuestions.put("used", new TableInfo.Column("used", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> foreignKeysWrongQuestions = new HashSet<>(0);
        final HashSet<TableInfo.Index> indicesWrongQuestions = new HashSet<>(0);
        final TableInfo infoWrongQuestions = new TableInfo("wrongquestions", columnsWrongQuestions, foreignKeysWrongQuestions, indicesWrongQuestions);
        final TableInfo existingWrongQuestions = TableInfo.read(db, "wrongquestions");
        if (!infoWrongQuestions.equals(existingWrongQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "wrongquestions(com.ixmera.prosecutorstest.room.entity.WorkOnMistakesQuestion).\n"
                  + " Expected:\n" + infoWrongQuestions + "\n"
                  + " Found:\n" + existingWrongQuestions);
        }
        final HashMap<String, TableInfo.Column> columnsHistory = new HashMap<>(5);
        columnsHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        columnsHistory.put("t_id", new TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
        columnsHistory.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        columnsHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        columnsHistory.put("used", new TableInfo.Column("used", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> foreignKeysHistory = new HashSet<>(0);
        final HashSet<TableInfo.Index> indicesHistory = new HashSet<>(0);
        final TableInfo infoHistory = new TableInfo("history", columnsHistory, foreignKeysHistory, indicesHistory);
        final TableInfo existingHistory = TableInfo.read(db, "history");
        if (!infoHistory.equals(existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.ixmera.prosecutorstest.room.entity.History).\n"
                  + " Expected:\n" + infoHistory + "\n"
                  + " Found:\n" + existingHistory);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs before any migration step and removes the triggers Room uses to keep FTS tables in
      // sync. None of the five tables here is declared as FTS.
      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }
    }, "8db964292baebf057c19d151f1ccb339", "74bff881d4dc135d7cf731b07dab0516");
    // The configuration reuses the context and file name from Room's settings and installs the
    // RoomOpenHelper as the SQLite callback. The helper made by the configured factory therefore
    // calls the delegate above on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
    configBuilder.name(databaseConfiguration.name);
    configBuilder.callback(openHelper);
    return databaseConfiguration.sqliteOpenHelperFactory.create(configBuilder.build());
  }

  @Override
  public final ThemeDao themeDao() {
    // Double-checked lazy creation: once the field is set, the volatile read returns it without
    // locking. The check inside synchronized(this) keeps concurrent callers to one DoborThemeDao_Impl.
    if (themeDao != null) {
      return themeDao;
    } else {
      synchronized(this) {
        if(themeDao == null) {
          themeDao = new DoborThemeDao_Impl(this);
        }
        return themeDao;
      }
    }
  }

  /**
   * Returns the single DoborRegionalSapQuestionDao_Impl for this database, using the same double
   * check and lock as themeDao.
   */
  @Override
  public final QuestionDao questionDao() {
    if (questionDao != null) {
      return questionDao;
    } else {
      synchronized(this) {
        if(questionDao == null) {
          questionDao = new DoborRegionalSapQuestionDao_Impl(this);
        }
        return questionDao;
      }
    }
  }

  @Override
  public final QuestionWithAnswersDao questionWithAnswersDao() {
    // A DoborQuestionWithAnswersDao_Impl is returned as the QuestionWithAnswersDao. Like the other DAOs, it is
    // built at most once.
    if (questionWithAnswersDao != null) {
      return questionWithAnswersDao;
    } else {
      synchronized(this) {
        if(questionWithAnswersDao == null) {
          questionWithAnswersDao = new DoborQuestionWithAnswersDao_Impl(this);
        }
        return questionWithAnswersDao;
      }
    }
  }

  /**
   * answerDao hands out the WrongQuestionDao field, created once as a WrongQuestionDao_Impl. All
   * five accessors lock on this object, so a first call to one accessor briefly waits while
   * another DAO is being built.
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
   * Same pattern, built once as a DoborHistoryDao_Impl.
   */
  @Override
  public final HistoryDao historyDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new DoborHistoryDao_Impl(this);
        }
        return historyDao;
      }
    }
  }
}
