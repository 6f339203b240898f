/*
 * Defines the Room schema of five tables (themes, questions, answers, wrongquestions, history),
 * checks an opened file against it and supplies the DAO implementations. Room calls
 * createOpenHelper. Its delegate creates or drops the tables and writes the identity hash into
 * room_master_table. On open it keeps the connection and starts the invalidation tracker from
 * createInvalidationTracker, which watches the same five tables. onValidateSchema reads each
 * table's layout from the file and compares it with the expected columns, foreign keys and
 * indices. Each of the five DAO getters builds its implementation on first use under the instance
 * lock and returns the cached object afterwards.
 */
package com.ixmera.prosecutorstest.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TestDatabase_Impl extends TestDatabase {
    /**
     * Each cache starts null and is set once by its getter; volatile lets the getter's unlocked
     * first check see an object that another thread fully built inside the synchronized block.
     */
    private volatile HistoryDao historyDao;
    private volatile QuestionDao questionDao;
    private volatile QuestionWithAnswersDao questionWithAnswersDao;
    private volatile ThemeDao themeDao;
    /**
     * Holds the WrongQuestionDao that the answerDao accessor returns.
     */
    private volatile WrongQuestionDao answerDao;

    /**
     * Room uses this tracker to learn which listed tables a write touched, so observable queries
     * such as the LiveData methods in the DAO interfaces are re-run.
     */
    @Override // androidx.room.RoomDatabase
    public final androidx.room.InvalidationTracker createInvalidationTracker() {
        // No table is declared with a shadow table and no view is declared, so both maps are
        // empty.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These names must match the tables made in createAllTables; a table left out here would
        // not notify observers when it changes.
        return new androidx.room.InvalidationTracker(this, shadowTablesMap, viewTables, "themes", "questions", "answers", "wrongquestions", "history");
    }

    /**
     * Builds the SQLite open helper Room uses for this database; the delegate decides what happens
     * when the file is created, opened, migrated or checked.
     */
    @Override // androidx.room.RoomDatabase
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // 1 is the schema version; with fallbackToDestructiveMigration in TestDatabase, a file at
        // another version with no migration has its tables removed by dropAllTables and rebuilt by
        // createAllTables. The two strings after the delegate are the identity hash, which must
        // equal the value inserted into room_master_table in createAllTables, and a legacy hash
        // that Room also accepts.
        androidx.room.RoomOpenHelper openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Types and NOT NULL flags here must agree with the expectations built in
                // onValidateSchema, or a freshly created file would fail its own check; theme is
                // TEXT without NOT NULL, matching notNull false there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`_id` INTEGER NOT NULL, `theme` TEXT, `truecount` INTEGER NOT NULL, `falsecount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`_id` INTEGER NOT NULL, `q_id` INTEGER NOT NULL, `answer` TEXT, `truth` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // wrongquestions, and history on the next line, repeat the column layout of
                // questions exactly: _id, t_id, question, description, used.
                db.execSQL("CREATE TABLE IF NOT EXISTS `wrongquestions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // Room reads the stored hash from this table on open and compares it with the
                // hashes given to RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the primary key keeps one row with id 42, so running this
                // again overwrites the stored hash rather than adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db964292baebf057c19d151f1ccb339')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Drops the five tables this delegate creates, so a destructive migration followed
                // by createAllTables leaves only the current layout; IF EXISTS stops it failing on
                // a file that lacks some of them, and room_master_table is kept because
                // createAllTables overwrites its row.
                db.execSQL("DROP TABLE IF EXISTS `themes`");
                db.execSQL("DROP TABLE IF EXISTS `questions`");
                db.execSQL("DROP TABLE IF EXISTS `answers`");
                db.execSQL("DROP TABLE IF EXISTS `wrongquestions`");
                db.execSQL("DROP TABLE IF EXISTS `history`");
                // Registered callbacks are fetched but not invoked
                if (TestDatabase_Impl.this.mCallbacks != null) {
                    int size = TestDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        TestDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (TestDatabase_Impl.this.mCallbacks != null) {
                    int size = TestDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        TestDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                TestDatabase_Impl.this.mDatabase = db;
                // The invalidation tracker is set up on this connection here, so change
                // notifications for the five tables start once the file has been opened.
                TestDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (TestDatabase_Impl.this.mCallbacks != null) {
                    int size = TestDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        TestDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Runs before migrations and removes any FTS content sync triggers already present
                // in the file.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            // Room calls this to check a file's tables against the expected layout, including a
            // file copied from the asset set in TestDatabase. Tables are checked in the order
            // themes, questions, answers, wrongquestions, history, and the first mismatch returns
            // at once, so later tables are not inspected and only that table appears in the
            // message.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Compare the expected schema of each table with the one found in the database
                HashMap<String, androidx.room.util.TableInfo.Column> columnsThemes = new HashMap<>(4);
                // Column arguments are name, type, notNull, primary key position, default value
                // and where the definition came from; _id is NOT NULL at key position 1, while
                // theme is TEXT with notNull false and position 0, which is how a nullable non-key
                // column appears.
                columnsThemes.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                columnsThemes.put("theme", new androidx.room.util.TableInfo.Column("theme", "TEXT", false, 0, null, 1));
                columnsThemes.put("truecount", new androidx.room.util.TableInfo.Column("truecount", "INTEGER", true, 0, null, 1));
                columnsThemes.put("falsecount", new androidx.room.util.TableInfo.Column("falsecount", "INTEGER", true, 0, null, 1));
                // Empty sets state that themes is expected to have no foreign keys and no indices.
                HashSet<androidx.room.util.TableInfo.ForeignKey> foreignKeysThemes = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> indicesThemes = new HashSet<>(0);
                androidx.room.util.TableInfo expectedThemes = new androidx.room.util.TableInfo("themes", columnsThemes, foreignKeysThemes, indicesThemes);
                // Reads the actual layout of themes from the file; a missing table reads back with
                // no columns and so does not equal the expected one.
                androidx.room.util.TableInfo foundThemes = androidx.room.util.TableInfo.read(db, "themes");
                if (!expectedThemes.equals(foundThemes)) {
                    // Room turns a false result into an error when opening, carrying this text
                    // with both layouts.
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "themes(com.ixmera.prosecutorstest.room.entity.Theme).\n Expected:\n" + expectedThemes + "\n Found:\n" + foundThemes);
                }
                // questions is checked the same way: five columns, only _id as key, t_id and used
                // NOT NULL, question and description nullable.
                HashMap<String, androidx.room.util.TableInfo.Column> columnsQuestions = new HashMap<>(5);
                columnsQuestions.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                columnsQuestions.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
                columnsQuestions.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
                columnsQuestions.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                columnsQuestions.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> foreignKeysQuestions = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> indicesQuestions = new HashSet<>(0);
                androidx.room.util.TableInfo expectedQuestions = new androidx.room.util.TableInfo("questions", columnsQuestions, foreignKeysQuestions, indicesQuestions);
                androidx.room.util.TableInfo foundQuestions = androidx.room.util.TableInfo.read(db, "questions");
                if (!expectedQuestions.equals(foundQuestions)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "questions(com.ixmera.prosecutorstest.room.entity.Question).\n Expected:\n" + expectedQuestions + "\n Found:\n" + foundQuestions);
                }
                // answers expects q_id and truth as NOT NULL integers and answer as nullable text.
                HashMap<String, androidx.room.util.TableInfo.Column> columnsAnswers = new HashMap<>(4);
                columnsAnswers.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                columnsAnswers.put("q_id", new androidx.room.util.TableInfo.Column("q_id", "INTEGER", true, 0, null, 1));
                columnsAnswers.put("answer", new androidx.room.util.TableInfo.Column("answer", "TEXT", false, 0, null, 1));
                columnsAnswers.put("truth", new androidx.room.util.TableInfo.Column("truth", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> foreignKeysAnswers = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> indicesAnswers = new HashSet<>(0);
                androidx.room.util.TableInfo expectedAnswers = new androidx.room.util.TableInfo("answers", columnsAnswers, foreignKeysAnswers, indicesAnswers);
                androidx.room.util.TableInfo foundAnswers = androidx.room.util.TableInfo.read(db, "answers");
                if (!expectedAnswers.equals(foundAnswers)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "answers(com.ixmera.prosecutorstest.room.entity.Answer).\n Expected:\n" + expectedAnswers + "\n Found:\n" + foundAnswers);
                }
                // wrongquestions must match the questions layout column for column.
                HashMap<String, androidx.room.util.TableInfo.Column> columnsWrongQuestions = new HashMap<>(5);
                columnsWrongQuestions.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                columnsWrongQuestions.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
                columnsWrongQuestions.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
                columnsWrongQuestions.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                columnsWrongQuestions.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> foreignKeysWrongQuestions = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> indicesWrongQuestions = new HashSet<>(0);
                androidx.room.util.TableInfo expectedWrongQuestions = new androidx.room.util.TableInfo("wrongquestions", columnsWrongQuestions, foreignKeysWrongQuestions, indicesWrongQuestions);
                androidx.room.util.TableInfo foundWrongQuestions = androidx.room.util.TableInfo.read(db, "wrongquestions");
                if (!expectedWrongQuestions.equals(foundWrongQuestions)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "wrongquestions(com.ixmera.prosecutorstest.room.entity.WorkOnMistakesQuestion).\n Expected:\n" + expectedWrongQuestions + "\n Found:\n" + foundWrongQuestions);
                }
                // history likewise expects the questions layout.
                HashMap<String, androidx.room.util.TableInfo.Column> columnsHistory = new HashMap<>(5);
                columnsHistory.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                columnsHistory.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
                columnsHistory.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
                columnsHistory.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                columnsHistory.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> foreignKeysHistory = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> indicesHistory = new HashSet<>(0);
                androidx.room.util.TableInfo expectedHistory = new androidx.room.util.TableInfo("history", columnsHistory, foreignKeysHistory, indicesHistory);
                androidx.room.util.TableInfo foundHistory = androidx.room.util.TableInfo.read(db, "history");
                if (!expectedHistory.equals(foundHistory)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "history(com.ixmera.prosecutorstest.room.entity.History).\n Expected:\n" + expectedHistory + "\n Found:\n" + foundHistory);
                }
                // Reached only when all five tables matched, so no message is given.
                return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8db964292baebf057c19d151f1ccb339", "74bff881d4dc135d7cf731b07dab0516");
        // The helper is named from config.name, which TestDatabase sets to prosecutorstest, and
        // uses the callback above; the factory held in the same config creates it.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openCallback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    /**
     * The first check returns without locking once the field is set. Inside the lock the field is
     * checked again, so two threads that both passed the first check still build one instance, and
     * the value is read into a local before leaving the block.
     */
    @Override // com.ixmera.prosecutorstest.room.DaoProvider
    public ThemeDao themeDao() {
        ThemeDao themeDao;
        if (this.themeDao != null) {
            return this.themeDao;
        }
        synchronized (this) {
            if (this.themeDao == null) {
                // The implementation receives this database and is shared by all later callers of
                // the getter.
                this.themeDao = new TestThemeDao_Impl(this);
            }
            themeDao = this.themeDao;
        }
        return themeDao;
    }

    /**
     * Same double-checked pattern as themeDao.
     */
    @Override // com.ixmera.prosecutorstest.room.DaoProvider
    public QuestionDao questionDao() {
        QuestionDao questionDao;
        if (this.questionDao != null) {
            return this.questionDao;
        }
        synchronized (this) {
            if (this.questionDao == null) {
                this.questionDao = new TestQuestionDao_Impl(this);
            }
            questionDao = this.questionDao;
        }
        return questionDao;
    }

    /**
     * Same double-checked pattern as themeDao.
     */
    @Override // com.ixmera.prosecutorstest.room.DaoProvider
    public QuestionWithAnswersDao questionWithAnswersDao() {
        QuestionWithAnswersDao questionWithAnswersDao;
        if (this.questionWithAnswersDao != null) {
            return this.questionWithAnswersDao;
        }
        synchronized (this) {
            if (this.questionWithAnswersDao == null) {
                this.questionWithAnswersDao = new TestQuestionWithAnswersDao_Impl(this);
            }
            questionWithAnswersDao = this.questionWithAnswersDao;
        }
        return questionWithAnswersDao;
    }

    /**
     * Same pattern; this accessor builds and caches a WrongQuestionDao_Impl.
     */
    @Override // com.ixmera.prosecutorstest.room.DaoProvider
    public WrongQuestionDao answerDao() {
        WrongQuestionDao answerDao;
        if (this.answerDao != null) {
            return this.answerDao;
        }
        synchronized (this) {
            if (this.answerDao == null) {
                this.answerDao = new WrongQuestionDao_Impl(this);
            }
            answerDao = this.answerDao;
        }
        return answerDao;
    }

    /**
     * Same double-checked pattern as themeDao.
     */
    @Override // com.ixmera.prosecutorstest.room.DaoProvider
    public HistoryDao historyDao() {
        HistoryDao historyDao;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new TestHistoryDao_Impl(this);
            }
            historyDao = this.historyDao;
        }
        return historyDao;
    }
}
