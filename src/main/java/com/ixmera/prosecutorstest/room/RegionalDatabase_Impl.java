/*
 * Concrete Room database for the regional file. It declares five tables, gives Room an open helper
 * whose delegate creates, drops and checks them, and lazily builds one DAO of each kind bound to
 * this instance. createOpenHelper wraps a RoomOpenHelper in a SupportSQLiteOpenHelper made by the
 * configured factory, and Room then drives the delegate. onOpen stores the opened handle and
 * prepares the invalidation tracker for the same five table names that createAllTables creates and
 * onValidateSchema checks. The DAO getters share one lock on this instance and cache their results
 * in volatile fields.
 */
package com.ixmera.prosecutorstest.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The regional schema has five tables. The table names, CREATE statements and expected column
 * layouts below must all agree, or the layout check in onValidateSchema fails.
 */
public final class RegionalDatabase_Impl extends RegionalDatabase {
    /**
     * Each cached DAO stays null until its getter first runs and is reused afterwards. The field
     * is volatile so a thread taking the unlocked fast path still sees a fully built object
     * published by another thread.
     */
    private volatile ThemeDao themeDao;

    private volatile QuestionDao questionDao;

    private volatile QuestionWithAnswersDao questionWithAnswersDao;

    private volatile WrongQuestionDao wrongQuestionDao;

    private volatile HistoryDao historyDao;

    /**
     * Builds the tracker Room uses to tell observers which tables changed. The names passed here
     * must be spelled exactly as in createAllTables, because the tracker reports changes under
     * these names.
     */
    @Override
    public final androidx.room.InvalidationTracker createInvalidationTracker() {
        // The schema has no FTS shadow tables and no views, so both maps start empty with zero
        // capacity.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new androidx.room.InvalidationTracker(this, shadowTablesMap, viewTables, "themes", "questions",
                "answers", "wrongquestions", "history");
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // Version 5 is the schema version Room compares with the version stored in the file when
        // it decides whether to migrate. The first string after the delegate is the identity hash
        // and must equal the value createAllTables writes into room_master_table, or Room rejects
        // the file on open. The second string is the legacy hash, which Room also accepts.
        final androidx.room.RoomOpenHelper callback = new androidx.room.RoomOpenHelper(config,
                new androidx.room.RoomOpenHelper.Delegate(5) {
                    // Runs after createAllTables when Room creates the file from scratch.
                    @Override
                    public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        if (RegionalDatabase_Impl.this.mCallbacks != null) {
                            int i = 0;
                            for (int size = RegionalDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                                RegionalDatabase_Impl.this.mCallbacks.get(i);
                            }
                        }
                    }

                    // Room uses this when it discards the existing tables, as under the
                    // destructive fallback, and follows it with createAllTables. IF EXISTS keeps a
                    // statement from failing when a table is already gone.
                    @Override
                    public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `themes`");
                        db.execSQL("DROP TABLE IF EXISTS `questions`");
                        db.execSQL("DROP TABLE IF EXISTS `answers`");
                        db.execSQL("DROP TABLE IF EXISTS `wrongquestions`");
                        db.execSQL("DROP TABLE IF EXISTS `history`");
                        if (RegionalDatabase_Impl.this.mCallbacks != null) {
                            int i = 0;
                            for (int size = RegionalDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                                RegionalDatabase_Impl.this.mCallbacks.get(i);
                            }
                        }
                    }

                    // IF NOT EXISTS lets this run against a file that already holds some of the
                    // tables without error. Each column's type and NOT NULL setting must match its
                    // Column entry in onValidateSchema; for example, `truecount` INTEGER NOT NULL
                    // pairs with Column("truecount", "INTEGER", true, 0, ...).
                    @Override
                    public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`_id` INTEGER NOT NULL, `theme` TEXT, "
                                +
                                "`truecount` INTEGER NOT NULL, `falsecount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        // The questions, wrongquestions and history tables share this exact
                        // five-column layout. Keep all three CREATE statements and all three
                        // checks in onValidateSchema in step.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER NOT NULL, "
                                + "`t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, "
                                + "`used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        // answers refers to questions only through the plain `q_id` column, with
                        // no FOREIGN KEY clause. That is why onValidateSchema expects an empty
                        // foreign-key set for this table.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`_id` INTEGER NOT NULL, `q_id` INTEGER NOT "
                                + "NULL, `answer` TEXT, `truth` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `wrongquestions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, "
                                +
                                "`question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER NOT NULL, "
                                + "`t_id` INTEGER NOT NULL, `question` TEXT, "
                                + "`description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        // Room stores the schema identity hash in this table so that a later open
                        // can tell whether the file was built for this schema.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // `id` is the primary key, so INSERT OR REPLACE keeps a single row under
                        // 42, and running createAllTables again overwrites the hash instead of
                        // adding a duplicate row.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db964292baebf057c19d151f1ccb339')");
                    }

                    // Room calls this after the file is open and any creation or migration has
                    // finished. It records the handle on this database and sets up the
                    // invalidation tracker on it, so change notifications work from the first
                    // query onward.
                    @Override
                    public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        RegionalDatabase_Impl.this.mDatabase = db;
                        RegionalDatabase_Impl.this.internalInitInvalidationTracker(db);
                        if (RegionalDatabase_Impl.this.mCallbacks != null) {
                            for (int i = 0, size = RegionalDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                                RegionalDatabase_Impl.this.mCallbacks.get(i);
                            }
                        }
                    }

                    // Compares each expected layout with what TableInfo.read finds in the file, in
                    // the order themes, questions, answers, wrongquestions, history. It returns at
                    // the first mismatch with a message holding both layouts. For example, if the
                    // questions table lacked `used`, the themes check would pass, the questions
                    // check would fail, and answers, wrongquestions and history would never be
                    // read.
                    @Override
                    public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        final HashMap<String, androidx.room.util.TableInfo.Column> themesColumns = new HashMap<>(4);
                        // The Column arguments are name, declared type, NOT NULL flag, primary-key
                        // position, default value and a source flag. `_id` is the only key column
                        // in every table, so it alone carries position 1 and all other columns
                        // carry 0.
                        themesColumns.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                        themesColumns.put("theme", new androidx.room.util.TableInfo.Column("theme", "TEXT", false, 0, null, 1));
                        themesColumns.put("truecount", new androidx.room.util.TableInfo.Column("truecount", "INTEGER", true, 0, null, 1));
                        themesColumns.put("falsecount", new androidx.room.util.TableInfo.Column("falsecount", "INTEGER", true, 0, null, 1));
                        // The expected layout declares no foreign keys and no indices, matching
                        // the CREATE statement for themes, which declares neither.
                        final HashSet<androidx.room.util.TableInfo.ForeignKey> themesForeignKeys = new HashSet<>(0);
                        final HashSet<androidx.room.util.TableInfo.Index> themesIndices = new HashSet<>(0);
                        final androidx.room.util.TableInfo themesExpected = new androidx.room.util.TableInfo("themes", themesColumns, themesForeignKeys, themesIndices);
                        final androidx.room.util.TableInfo themesFound = androidx.room.util.TableInfo.read(db, "themes");
                        // TableInfo equality covers the table name, columns, foreign keys and
                        // indices, so a missing or extra column, or a changed NOT NULL or key
                        // setting, fails here.
                        if (!themesExpected.equals(themesFound)) {
                            // The message names the table with its entity class and prints both
                            // the expected and the found layout, so the log shows which column
                            // differs.
                            return new androidx.room.RoomOpenHelper.ValidationResult(false, "themes(com.ixmera.prosecutorstest.room.entity.Theme).\n"
                                    + " Expected:\n"
                                    + themesExpected
                                    + "\n"
                                    + " Found:\n"
                                    + themesFound
                            );
                        } else {
                            // Each later check sits in the else branch of the one before it, so a
                            // table is read only after every earlier table has matched.
                            final HashMap<String, androidx.room.util.TableInfo.Column> questionsColumns = new HashMap<>(5);
                            questionsColumns.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                            questionsColumns.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
                            questionsColumns.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
                            questionsColumns.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                            questionsColumns.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                            final HashSet<androidx.room.util.TableInfo.ForeignKey> questionsForeignKeys = new HashSet<>(0);
                            final HashSet<androidx.room.util.TableInfo.Index> questionsIndices = new HashSet<>(0);
                            final androidx.room.util.TableInfo questionsExpected = new androidx.room.util.TableInfo("questions", questionsColumns, questionsForeignKeys, questionsIndices);
                            final androidx.room.util.TableInfo questionsFound = androidx.room.util.TableInfo.read(db, "questions");
                            if (!questionsExpected.equals(questionsFound)) {
                                return new androidx.room.RoomOpenHelper.ValidationResult(false, "questions(com.ixmera.prosecutorstest.room.entity.Question).\n"
                                        + " Expected:\n"
                                        + questionsExpected
                                        + "\n"
                                        + " Found:\n"
                                        + questionsFound
                                );
                            } else {
                                // answers has four columns: `q_id` and `truth` are NOT NULL
                                // integers, and `answer` may be null.
                                final HashMap<String, androidx.room.util.TableInfo.Column> answersColumns = new HashMap<>(4);
                                answersColumns.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                                answersColumns.put("q_id", new androidx.room.util.TableInfo.Column("q_id", "INTEGER", true, 0, null, 1));
                                answersColumns.put("answer", new androidx.room.util.TableInfo.Column("answer", "TEXT", false, 0, null, 1));
                                answersColumns.put("truth", new androidx.room.util.TableInfo.Column("truth", "INTEGER", true, 0, null, 1));
                                final HashSet<androidx.room.util.TableInfo.ForeignKey> answersForeignKeys = new HashSet<>(0);
                                final HashSet<androidx.room.util.TableInfo.Index> answersIndices = new HashSet<>(0);
                                final androidx.room.util.TableInfo answersExpected = new androidx.room.util.TableInfo("answers", answersColumns, answersForeignKeys, answersIndices);
                                final androidx.room.util.TableInfo answersFound = androidx.room.util.TableInfo.read(db, "answers");
                                if (!answersExpected.equals(answersFound)) {
                                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "answers(com.ixmera.prosecutorstest.room.entity.Answer).\n"
                                            + " Expected:\n"
                                            + answersExpected
                                            + "\n"
                                            + " Found:\n"
                                            + answersFound
                                    );
                                } else {
                                    // wrongquestions repeats the questions layout column for
                                    // column. Only the table name and the entity class named in
                                    // the message differ.
                                    final HashMap<String, androidx.room.util.TableInfo.Column> wrongQuestionsColumns = new HashMap<>(5);
                                    wrongQuestionsColumns.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                                    wrongQuestionsColumns.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
                                    wrongQuestionsColumns.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
                                    wrongQuestionsColumns.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                                    wrongQuestionsColumns.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                                    final HashSet<androidx.room.util.TableInfo.ForeignKey> wrongQuestionsForeignKeys = new HashSet<>(0);
                                    final HashSet<androidx.room.util.TableInfo.Index> wrongQuestionsIndices = new HashSet<>(0);
                                    final androidx.room.util.TableInfo wrongQuestionsExpected = new androidx.room.util.TableInfo("wrongquestions", wrongQuestionsColumns, wrongQuestionsForeignKeys, wrongQuestionsIndices);
                                    final androidx.room.util.TableInfo wrongQuestionsFound = androidx.room.util.TableInfo.read(db, "wrongquestions");
                                    if (!wrongQuestionsExpected.equals(wrongQuestionsFound)) {
                                        return new androidx.room.RoomOpenHelper.ValidationResult(false, "wrongquestions(com.ixmera.prosecutorstest.room.entity.WorkOnMistakesQuestion)."
                                                + "\n Expected:\n"
                                                + wrongQuestionsExpected
                                                + "\n Found:\n"
                                                + wrongQuestionsFound
                                        );
                                    } else {
                                        // history uses the same five-column layout again. As the
                                        // last table, its mismatch is the deepest early return in
                                        // this nesting.
                                        final HashMap<String, androidx.room.util.TableInfo.Column> historyColumns = new HashMap<>(5);
                                        historyColumns.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                                        historyColumns.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
                                        historyColumns.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
                                        historyColumns.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                                        historyColumns.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                                        final HashSet<androidx.room.util.TableInfo.ForeignKey> historyForeignKeys = new HashSet<>(0);
                                        final HashSet<androidx.room.util.TableInfo.Index> historyIndices = new HashSet<>(0);
                                        final androidx.room.util.TableInfo historyExpected = new androidx.room.util.TableInfo("history", historyColumns, historyForeignKeys, historyIndices);
                                        final androidx.room.util.TableInfo historyFound = androidx.room.util.TableInfo.read(db, "history");
                                        if (!historyExpected.equals(historyFound)) {
                                            return new androidx.room.RoomOpenHelper.ValidationResult(false,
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
                        // Reached only when none of the five checks returned early.
                        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
                    }

                    // Room calls this before it runs migrations, to remove any FTS sync triggers
                    // from the file. This schema declares no FTS tables.
                    @Override
                    public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
                    }
                }, "8db964292baebf057c19d151f1ccb339", "74bff881d4dc135d7cf731b07dab0516"
        );
        // config.context and config.name pass through unchanged. Only the callback is supplied by
        // this class.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder supportConfigurationBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
        supportConfigurationBuilder.name(config.name);
        // The callback is the RoomOpenHelper built above, so every create, upgrade and open of the
        // file goes through the delegate's methods.
        supportConfigurationBuilder.callback(callback);
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration supportConfiguration = supportConfigurationBuilder.build();
        // The factory comes from the configuration Room built. With createFromAsset set on the
        // builder, it is the factory that copies the asset file before the first open.
        return config.sqliteOpenHelperFactory.create(supportConfiguration);
    }

    /**
     * Double-checked creation. The unlocked read returns the cached DAO once it exists, and the
     * second check under the lock on this keeps two racing threads from each building one.
     */
    @Override
    public final ThemeDao themeDao() {
        if (themeDao != null) {
            return themeDao;
        }
        synchronized (this) {
            if (themeDao == null) {
                // RegionalThemeDao_Impl is bound to this instance. SapDatabase_Impl builds
                // SapThemeDao_Impl for its own themes table instead.
                themeDao = new RegionalThemeDao_Impl(this);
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
                // DoborRegionalSapQuestionDao_Impl is the same class SapDatabase_Impl uses for its
                // questions DAO. Here it is bound to this regional instance.
                questionDao = new DoborRegionalSapQuestionDao_Impl(this);
            }
            return questionDao;
        }
    }

    /**
     * Same double-checked pattern, guarded by the same lock on this as the other getters.
     */
    @Override
    public final QuestionWithAnswersDao questionWithAnswersDao() {
        if (questionWithAnswersDao != null) {
            return questionWithAnswersDao;
        } else {
            synchronized (this) {
                if (questionWithAnswersDao == null) {
                    questionWithAnswersDao = new RegionalQuestionWithAnswersDao_Impl(this);
                }

                return questionWithAnswersDao;
            }
        }
    }

    /**
     * Returns the DAO held in wrongQuestionDao, which is backed by WrongQuestionDao_Impl, the
     * class SapDatabase_Impl also uses.
     */
    @Override
    public final WrongQuestionDao answerDao() {
        if (wrongQuestionDao != null) {
            return wrongQuestionDao;
        } else {
            synchronized (this) {
                if (wrongQuestionDao == null) {
                    wrongQuestionDao = new WrongQuestionDao_Impl(this);
                }
                return wrongQuestionDao;
            }
        }
    }

    /**
     * Same pattern. RegionalHistoryDao_Impl is built at most once per database instance.
     */
    @Override
    public final HistoryDao historyDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new RegionalHistoryDao_Impl(this);
                }
                return historyDao;
            }
        }
    }
}
