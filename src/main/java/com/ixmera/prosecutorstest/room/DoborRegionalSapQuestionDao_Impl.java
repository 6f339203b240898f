/*
 * Exposes two writes on the questions table as deferred RxJava Completables: resetUsed sets used
 * to 0 on every row, and markUsed sets it to 1 on the row with a given _id. The constructor builds
 * the insertion adapter and the three shared statements against one RoomDatabase, and both
 * operations run on that same database. Each run follows a fixed order: acquire the shared
 * statement, bind the arguments, begin a transaction, execute, mark it successful, end it and
 * release the statement. RxJava calls the Callable again for every subscriber, so subscribing
 * twice performs the write twice.
 */
package com.ixmera.prosecutorstest.room;

import com.ixmera.prosecutorstest.room.RoomEntities.Question;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Each method wraps one UPDATE on `questions` in a Callable; nothing touches the database until
 * call() runs.
 */
public final class DoborRegionalSapQuestionDao_Impl implements QuestionDao {

    /**
     * Every transaction and every shared statement in this class is tied to this one database
     * instance.
     */
    final androidx.room.RoomDatabase database;
    /**
     * Writes all five columns of a Question, and bind must follow the placeholder order that
     * createQuery fixes.
     */
    private final androidx.room.EntityInsertionAdapter<Question> insertionAdapter;
    final androidx.room.SharedSQLiteStatement setUsedStatement;
    final androidx.room.SharedSQLiteStatement resetUsedStatement;
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    public DoborRegionalSapQuestionDao_Impl(final androidx.room.RoomDatabase database) {
        super();
        this.database = database;
        insertionAdapter = new androidx.room.EntityInsertionAdapter<Question>(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `questions` (`_id`,`t_id`,`question`,`description`,`used`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Question entity) {
                // Indices are 1-based and match the INSERT column list: 1 _id, 2 t_id, 3 question,
                // 4 description, 5 used.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.tId);
                // question and description may be null and are then stored as SQL NULL, while the
                // id, t_id and used values are bound as longs with no check.
                if (entity.question == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.question);
                }
                if (entity.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.description);
                }
                statement.bindLong(5, entity.used);
            }
        };
        // Unlike the reset statement, this one has two placeholders, which markUsed binds anew on
        // every run before executing.
        setUsedStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Placeholder 1 is the new used value and 2 the _id; an id with no matching row
                // updates nothing.
                return "UPDATE questions SET used = ? WHERE _id == ?";
            }
        };
        resetUsedStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Has no placeholders, so nothing is bound; it clears used on every row and is
                // harmless on an empty table.
                return "UPDATE questions SET used = 0";
            }
        };
        deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM questions";
            }
        };
    }

    /**
     * Returns without touching the database. An exception from the update or the transaction
     * reaches the subscriber as an error instead of being thrown here.
     */
    @Override
    public final Completable resetUsed() {
        return Completable.fromCallable(new Callable<Void>() {
            private Void reset() {
                // The statement comes from acquire() before beginTransaction and is passed back to
                // resetUsedStatement in finally, after endTransaction, on both paths.
                final androidx.sqlite.db.SupportSQLiteStatement statement = resetUsedStatement.acquire();
                database.beginTransaction();
                try {
                    // With no WHERE clause, one run clears the whole table: three rows with used
                    // 1, 0 and 1 all end with used 0.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    resetUsedStatement.release(statement);
                }
                return null;
            }

            @Override
            public final Void call() {
                return reset();
            }
        });
    }

    /**
     * Example: markUsed(7) binds 1 as used and 7 as _id, so after subscription the row with _id 7
     * has used 1 and every other row is unchanged.
     */
    @Override
public final Completable markUsed(final int id) {
     return Completable.fromCallable(new Callable<Void>() {
            private Void mark() {
                final androidx.sqlite.db.SupportSQLiteStatement statement = setUsedStatement.acquire();
                // Always writes 1; the id is bound inside the Callable from the captured argument.
                statement.bindLong(1, 1);
                statement.bindLong(2, id);
                database.beginTransaction();
                try {
                    // setTransactionSuccessful is reached only when execution succeeds;
                    // endTransaction and the hand-back in finally run either way.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    setUsedStatement.release(statement);
                }
                return null;
            }
            @Override
            public final Void call() {
                return mark();
            }
        });
            }
}
