/*
 * Concrete Room database for the sap file, built the same way as the regional one. A
 * RoomOpenHelper delegate creates, drops and checks five tables, and lazily cached DAOs are bound
 * to this instance. createOpenHelper passes the delegate and both hash strings into RoomOpenHelper
 * and wraps it in a SupportSQLiteOpenHelper made by the configured factory. onOpen then records
 * the handle and prepares the invalidation tracker for the five names given in
 * createInvalidationTracker. The delegate declares version 1, and this class shares its questions
 * and wrong-question DAO classes with the regional database.
 */
package com.ixmera.prosecutorstest.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The sap schema defines the same five tables, with the same layouts and identity strings as the
 * regional schema. The CREATE statements here and the checks in onValidateSchema must stay in
 * agreement.
 */
public final class SapDatabase_Impl extends SapDatabase {
    /**
     * Each DAO field stays null until its getter first runs and is then reused. It is volatile so
     * that the getters' unlocked fast path reads a fully published object.
     */
    private volatile ThemeDao themeDao;

    private volatile QuestionDao questionDao;

    private volatile QuestionWithAnswersDao questionWithAnswersDao;

    private volatile WrongQuestionDao wrongQuestionDao;

    private volatile HistoryDao historyDao;

    @Override
    public final androidx.room.InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These names must match the tables created in createAllTables, because the tracker
        // reports changes under them.
        return new androidx.room.InvalidationTracker(this, shadowTables, viewTables, new String[]{"themes", "questions", "answers", "wrongquestions", "history"});
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config)
    {
        // Version 1 is the schema version Room compares with the one stored in the file when it
        // decides whether to migrate.
        androidx.room.RoomOpenHelper callback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(1)
        {
            // Runs after createAllTables when Room creates the file from scratch.
            @Override
            public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db)
            {
                if (SapDatabase_Impl.this.mCallbacks != null)
                {
                    int i = 0;
                    for (int size = SapDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        SapDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            // Room uses this when it discards the existing tables and follows it with
            // createAllTables. IF EXISTS keeps a statement from failing if its table was never
            // created.
            @Override
            public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db)
            {
                db.execSQL("DROP TABLE IF EXISTS `themes`");
                db.execSQL("DROP TABLE IF EXISTS `questions`");
                db.execSQL("DROP TABLE IF EXISTS `answers`");
                db.execSQL("DROP TABLE IF EXISTS `wrongquestions`");
                db.execSQL("DROP TABLE IF EXISTS `history`");
                if (SapDatabase_Impl.this.mCallbacks != null)
                {
                    int i = 0;
                    for (int size = SapDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        SapDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            // IF NOT EXISTS makes each statement harmless when the table is already present. Each
            // column must match its Column entry in onValidateSchema; for example, `used` INTEGER
            // NOT NULL pairs with Column("used", "INTEGER", true, 0, ...).
            @Override
            public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db)
            {
                db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`_id` INTEGER NOT NULL, `theme` TEXT, `truecount` INTEGER NOT NULL, `falsecount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`_id` INTEGER NOT NULL, `q_id` INTEGER NOT NULL, `answer` TEXT, `truth` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `wrongquestions` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER NOT NULL, `t_id` INTEGER NOT NULL, `question` TEXT, `description` TEXT, `used` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // Room's bookkeeping table. The hash stored here is compared with the identity
                // hash passed to RoomOpenHelper below whenever the file is opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE on the fixed key 42 keeps a single row, so repeating this step
                // rewrites the hash instead of adding another row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db964292baebf057c19d151f1ccb339')");
            }

            // Room calls this once the file is open and any creation or migration is finished. It
            // keeps the handle on this database and sets up the invalidation tracker on it before
            // the registered callbacks are visited.
            @Override
            public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db)
            {
                SapDatabase_Impl.this.mDatabase = db;
                SapDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (SapDatabase_Impl.this.mCallbacks != null)
                {
                    int i = 0;
                    for (int size = SapDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        SapDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            // Checks the tables in the order themes, questions, answers, wrongquestions, history
            // and returns at the first one whose expected layout differs from what TableInfo.read
            // finds. For instance, an answers table that allowed null in `truth` would pass themes
            // and questions, then fail here with a message naming the Answer entity.
            @Override
            public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db)
            {
                // The Column arguments are name, declared type, NOT NULL flag, primary-key
                // position (1 for `_id`, 0 otherwise), default value and a source flag.
                HashMap<String, androidx.room.util.TableInfo.Column> columns = new HashMap<>(4);
                columns.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                columns.put("theme", new androidx.room.util.TableInfo.Column("theme", "TEXT", false, 0, null, 1));
                columns.put("truecount", new androidx.room.util.TableInfo.Column("truecount", "INTEGER", true, 0, null, 1));
                columns.put("falsecount", new androidx.room.util.TableInfo.Column("falsecount", "INTEGER", true, 0, null, 1));
                // These two empty sets serve only the themes check. The later tables pass fresh
                // empty sets inline, so none of the five expected layouts declares any foreign
                // keys or indices.
                HashSet<androidx.room.util.TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> indices = new HashSet<>(0);
                androidx.room.util.TableInfo expected;
                androidx.room.util.TableInfo found;
                StringBuilder message;

                expected = new androidx.room.util.TableInfo("themes", columns, foreignKeys, indices);
                found = androidx.room.util.TableInfo.read(db, "themes");
                if (!expected.equals(found))
                {
                    // The message names the table and its entity class, then prints both layouts,
                    // so a mismatching column can be found in the log.
                    message = new StringBuilder("themes(com.ixmera.prosecutorstest.room.entity.Theme).\n Expected:\n");
                    message.append(expected);
                    message.append("\n Found:\n");
                    message.append(found);
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, message.toString());
                }
                // A new map is built for each table rather than clearing the old one, so the
                // expected TableInfo from the previous check is never changed.
                columns = new HashMap<>(5);
                columns.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                columns.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
                columns.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
                columns.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                columns.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                expected = new androidx.room.util.TableInfo("questions", columns, new HashSet<androidx.room.util.TableInfo.ForeignKey>(0), new HashSet<androidx.room.util.TableInfo.Index>(0));
                found = androidx.room.util.TableInfo.read(db, "questions");
                if (!expected.equals(found))
                {
                    message = new StringBuilder("questions(com.ixmera.prosecutorstest.room.entity.Question).\n Expected:\n");
                    message.append(expected);
                    message.append("\n Found:\n");
                    message.append(found);
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, message.toString());
                }
                // answers has four columns: `q_id` and `truth` are NOT NULL, and `answer` may be
                // null.
                columns = new HashMap<>(4);
                columns.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                columns.put("q_id", new androidx.room.util.TableInfo.Column("q_id", "INTEGER", true, 0, null, 1));
                columns.put("answer", new androidx.room.util.TableInfo.Column("answer", "TEXT", false, 0, null, 1));
                columns.put("truth", new androidx.room.util.TableInfo.Column("truth", "INTEGER", true, 0, null, 1));
                expected = new androidx.room.util.TableInfo("answers", columns, new HashSet<androidx.room.util.TableInfo.ForeignKey>(0), new HashSet<androidx.room.util.TableInfo.Index>(0));
                found = androidx.room.util.TableInfo.read(db, "answers");
                if (!expected.equals(found))
                {
                    message = new StringBuilder("answers(com.ixmera.prosecutorstest.room.entity.Answer).\n Expected:\n");
                    message.append(expected);
                    message.append("\n Found:\n");
                    message.append(found);
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, message.toString());
                }
                // wrongquestions repeats the questions layout column for column. Only the table
                // name and the entity class named in the message differ.
                columns = new HashMap<>(5);
                columns.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                columns.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
                columns.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
                columns.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                columns.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                expected = new androidx.room.util.TableInfo("wrongquestions", columns, new HashSet<androidx.room.util.TableInfo.ForeignKey>(0), new HashSet<androidx.room.util.TableInfo.Index>(0));
                found = androidx.room.util.TableInfo.read(db, "wrongquestions");
                if (!expected.equals(found))
                {
                    message = new StringBuilder("wrongquestions(com.ixmera.prosecutorstest.room.entity.WorkOnMistakesQuestion).\n Expected:\n");
                    message.append(expected);
                    message.append("\n Found:\n");
                    message.append(found);
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, message.toString());
                }
                // history is the last check and uses the same five-column layout once more.
                columns = new HashMap<>(5);
                columns.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                columns.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
                columns.put("question", new androidx.room.util.TableInfo.Column("question", "TEXT", false, 0, null, 1));
                columns.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                columns.put("used", new androidx.room.util.TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                expected = new androidx.room.util.TableInfo("history", columns, new HashSet<androidx.room.util.TableInfo.ForeignKey>(0), new HashSet<androidx.room.util.TableInfo.Index>(0));
                found = androidx.room.util.TableInfo.read(db, "history");
                if (!expected.equals(found))
                {
                    message = new StringBuilder("history(com.ixmera.prosecutorstest.room.entity.History).\n Expected:\n");
                    message.append(expected);
                    message.append("\n Found:\n");
                    message.append(found);
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, message.toString());
                }
                // Reached only when all five tables matched their expected layouts.
                return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
            }

            // Room calls this before it runs migrations, to drop any FTS sync triggers. This
            // schema declares no FTS tables.
            @Override
            public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db)
            {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }
        }, "8db964292baebf057c19d151f1ccb339", "74bff881d4dc135d7cf731b07dab0516");
        // Only the context, the name and the RoomOpenHelper callback go into the support
        // configuration. The factory Room chose then builds the helper that opens the file.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder supportConfigurationBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
        supportConfigurationBuilder.name(config.name);
        supportConfigurationBuilder.callback(callback);
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration supportConfiguration = supportConfigurationBuilder.build();
        return config.sqliteOpenHelperFactory.create(supportConfiguration);
    }

    @Override
    public final ThemeDao themeDao()
    {
        // Double-checked creation. The volatile read avoids the lock once the DAO exists, and the
        // lock on this ensures one SapThemeDao_Impl per database instance.
        if (themeDao != null) {
            return themeDao;
        }
        synchronized (this) {
            if (themeDao == null) {
                // SapThemeDao_Impl serves this database's themes table. RegionalDatabase_Impl
                // builds RegionalThemeDao_Impl for the same layout.
                themeDao = new SapThemeDao_Impl(this);
            }
            return themeDao;
        }
    }

    @Override
    public final QuestionDao questionDao()
    {
        // Same pattern. One DoborRegionalSapQuestionDao_Impl is built per database instance.
        if (questionDao != null) {
            return questionDao;
        }
        synchronized (this)
        {
            if (questionDao == null) {
                // This is the DAO class RegionalDatabase_Impl also uses, bound here to this sap
                // instance.
                questionDao = new DoborRegionalSapQuestionDao_Impl(this);
            }
            return questionDao;
        }
    }

    @Override
    public final QuestionWithAnswersDao questionWithAnswersDao()
    {
        // Same pattern. One GeneralSkillsSapQuestionWithAnswersDao_Impl is built per database
        // instance.
        if (questionWithAnswersDao != null) {
            return questionWithAnswersDao;
        }
        synchronized (this)
        {
            if (questionWithAnswersDao == null) {
                // GeneralSkillsSapQuestionWithAnswersDao_Impl serves this database, where
                // RegionalDatabase_Impl uses RegionalQuestionWithAnswersDao_Impl.
                questionWithAnswersDao = new GeneralSkillsSapQuestionWithAnswersDao_Impl(this);
            }
            return questionWithAnswersDao;
        }
    }

    @Override
    public final WrongQuestionDao answerDao()
    {
        // Same pattern. One WrongQuestionDao_Impl is built per database instance.
        if (wrongQuestionDao != null) {
            return wrongQuestionDao;
        }
        synchronized (this)
        {
            if (wrongQuestionDao == null) {
                // WrongQuestionDao_Impl is shared with RegionalDatabase_Impl, and each database
                // binds its own instance of it.
                wrongQuestionDao = new WrongQuestionDao_Impl(this);
            }
            return wrongQuestionDao;
        }
    }

    @Override
    public final HistoryDao historyDao()
    {
        // Same pattern. One SapHistoryDao_Impl is built per database instance.
        if (historyDao != null) {
            return historyDao;
        }
        synchronized (this)
        {
            if (historyDao == null) {
                // SapHistoryDao_Impl serves this database, where RegionalDatabase_Impl uses
                // RegionalHistoryDao_Impl for the same history layout.
                historyDao = new SapHistoryDao_Impl(this);
            }
            return historyDao;
        }
    }
}
