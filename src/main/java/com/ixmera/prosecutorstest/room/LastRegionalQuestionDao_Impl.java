/*
 * Writes to the questions table through Room. The constructor prepares an insertion adapter and
 * three shared statements against one database. resetUsed and markUsed each return a deferred
 * Completable that, on subscription, acquires a shared statement, runs it in a transaction and
 * releases it. markUsed hands that work to a separate callable, which is why db and
 * setUsedStatement are package-private rather than private.
 */
package com.ixmera.prosecutorstest.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import java.util.concurrent.Callable;

/**
 * DAO for the questions table; all statements are prepared against the database given to the
 * constructor.
 */
public final class LastRegionalQuestionDao_Impl implements QuestionDao {
    /**
     * Used for beginTransaction, setTransactionSuccessful and endTransaction around every write,
     * and read directly by LastRegionalMarkUsedCallable.
     */
    final RoomDatabase db;
    private final EntityInsertionAdapter<RoomEntities.Question> insertionAdapter;
    /**
     * Parameterised update shared between calls. acquire hands out the cached statement, or a new
     * one while that is in use, and every acquire must be followed by release.
     */
    final SharedSQLiteStatement setUsedStatement;
    /**
     * Takes no arguments, so resetUsed runs it right after acquire with nothing bound.
     */
    final SharedSQLiteStatement clearUsedStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Runs only on subscription, clearing used on every row each time; an empty table completes
     * normally.
     */
    @Override // com.ixmera.prosecutorstest.room.QuestionDao
    public final Completable resetUsed() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override // java.util.concurrent.Callable
            public final Void call() {
                // Acquired before the transaction begins, so an acquire that throws leaves no
                // transaction open.
                SupportSQLiteStatement acquiredStatement = LastRegionalQuestionDao_Impl.this.clearUsedStatement.acquire();
                LastRegionalQuestionDao_Impl.this.db.beginTransaction();
                try {
                    acquiredStatement.executeUpdateDelete();
                    // Skipped if the update throws, so endTransaction then rolls back.
                    LastRegionalQuestionDao_Impl.this.db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Always closes the transaction, then releases the shared statement for reuse
                    // by later calls.
                    LastRegionalQuestionDao_Impl.this.db.endTransaction();
                    LastRegionalQuestionDao_Impl.this.clearUsedStatement.release(acquiredStatement);
                }
            }
        });
    }

    /**
     * Deferred until subscribed; an id with no matching row changes nothing and still completes.
     */
    @Override // com.ixmera.prosecutorstest.room.QuestionDao
    public final Completable markUsed(int id) {
        // A new callable per call captures id. Resubscribing runs the same update again, which
        // leaves used at 1.
        return Completable.fromCallable(new LastRegionalMarkUsedCallable(this, id));
    }

    public LastRegionalQuestionDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<RoomEntities.Question>(database) {
            @Override
            public final String createQuery() {
                // An existing _id is overwritten, not rejected.
                return "INSERT OR REPLACE INTO `questions` (`_id`,`t_id`,`question`,`description`,`used`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, RoomEntities.Question question) {
                // Indexes are 1-based and follow the column list: _id, t_id, question,
                // description, used.
                supportSQLiteStatement.bindLong(1, question.id);
                supportSQLiteStatement.bindLong(2, question.tId);
                if (question.question == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, question.question);
                }
                if (question.description == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, question.description);
                }
                // used is bound as a long with no range check, so any int value is stored as
                // given.
                supportSQLiteStatement.bindLong(5, question.used);
            }
        };
        this.setUsedStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Placeholder 1 takes the used value, placeholder 2 the row id.
                return "UPDATE questions SET used = ? WHERE _id == ?";
            }
        };
        this.clearUsedStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // No WHERE clause: every row in questions is set to 0, including rows already at
                // 0.
                return "UPDATE questions SET used = 0";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Removes every row; no arguments are bound.
                return "DELETE FROM questions";
            }
        };
    }
}
