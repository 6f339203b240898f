/*
 * Writes to the questions table. It holds a Room insertion adapter for whole Question rows, a
 * statement that flags one question as used, and one that clears the flag on every row. The
 * constructor prepares these against one database. markUsed and resetUsed each return a
 * Completable whose callable, once per subscription, acquires its statement, runs it inside a
 * transaction and releases it. The used values written here decide which rows getAllWithAnswers
 * picks, since it keeps only rows whose used is not 1.
 */
package com.ixmera.prosecutorstest.room;

import com.ixmera.prosecutorstest.room.RoomEntities.Question;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Statements are built once per DAO and reused. Each call returns its statement in a finally
 * block.
 */
public final class TestQuestionDao_Impl implements QuestionDao {
    /**
     * All statements and transactions here run on this one handle, fixed at construction.
     */
    final androidx.room.RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter<Question> insertionAdapter;
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;
    /**
     * Shared by every markUsed run. Both placeholders are bound again after each acquire, so an
     * earlier question id never carries over.
     */
    final androidx.room.SharedSQLiteStatement updateUsedStatement;
    final androidx.room.SharedSQLiteStatement resetUsedStatement;

    /**
     * Only builds the adapter and statements; no SQL runs until a returned Completable is
     * subscribed.
     */
    public TestQuestionDao_Impl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Question>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row whose `_id` already exists instead of failing
                // on the primary key.
                return "INSERT OR REPLACE INTO `questions` (`_id`,`t_id`,`question`,`description`,`used`) VALUES (?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Question value) {
                // Bind indexes are 1-based and follow the column order in the INSERT text.
                statement.bindLong(1, value.id);
                // tId is stored as given; nothing here checks that a theme with that id exists.
                statement.bindLong(2, value.tId);
                // `question` and `description` are nullable TEXT, so a null field is bound as SQL
                // NULL.
                if (value.question == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.question);
                }
                if (value.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.description);
                }
                // used is copied as is, so a Question built with used 1 is inserted already
                // flagged, and getAllWithAnswers skips it.
                statement.bindLong(5, value.used);
            }
        };
        this.updateUsedStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // In SQLite, `==` is the same comparison as `=`.
                return "UPDATE questions SET used = ? WHERE _id == ?";
            }
        };
        this.resetUsedStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // There is no WHERE clause: every question row is reset, whatever theme it belongs
                // to.
                return "UPDATE questions SET used = 0";
            }
        };
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM questions";
            }
        };
    }

    @Override // com.ixmera.prosecutorstest.room.QuestionDao
    public Completable markUsed(final int questionId) {
        // Nothing is bound or run until call() is invoked on the wrapped Callable.
        return Completable.fromCallable(new Callable<Void>() {
            public Void execute() {
                androidx.sqlite.db.SupportSQLiteStatement statement = TestQuestionDao_Impl.this.updateUsedStatement.acquire();
                // `used` is always set to 1 here. Clearing it happens only through resetUsed, for
                // all rows at once.
                statement.bindLong(1, 1);
                // An id with no row updates nothing. The Completable still completes, since the
                // affected-row count is never read.
                statement.bindLong(2, questionId);
                TestQuestionDao_Impl.this.database.beginTransaction();
                try {
                    // If the statement throws, setTransactionSuccessful() is skipped. The finally
                    // block still runs, and the statement is handed back with release(statement).
                    statement.executeUpdateDelete();
                    TestQuestionDao_Impl.this.database.setTransactionSuccessful();
                    // A return inside try still runs the finally, so endTransaction and release
                    // also follow every successful update.
                    return null;
                } finally {
                    TestQuestionDao_Impl.this.database.endTransaction();
                    TestQuestionDao_Impl.this.updateUsedStatement.release(statement);
                }
            }

            @Override // java.util.concurrent.Callable
            public Void call() {
                return execute();
            }
        });
    }

    @Override // com.ixmera.prosecutorstest.room.QuestionDao
    public Completable resetUsed() {
        // Every subscription runs the same reset. After it completes, all rows have used 0, so the
        // used != 1 filter in getAllWithAnswers matches every question again.
        return Completable.fromCallable(new Callable<Void>() {
            public Void execute() {
                // This statement has no placeholders, so nothing is bound before it runs.
                androidx.sqlite.db.SupportSQLiteStatement statement = TestQuestionDao_Impl.this.resetUsedStatement.acquire();
                TestQuestionDao_Impl.this.database.beginTransaction();
                try {
                    // The affected-row count, here the number of question rows, is discarded.
                    statement.executeUpdateDelete();
                    TestQuestionDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    TestQuestionDao_Impl.this.database.endTransaction();
                    // Released after endTransaction in the same finally, whether the reset
                    // succeeded or threw.
                    TestQuestionDao_Impl.this.resetUsedStatement.release(statement);
                }
            }

            @Override // java.util.concurrent.Callable
            public Void call() {
                return execute();
            }
        });
    }
}
