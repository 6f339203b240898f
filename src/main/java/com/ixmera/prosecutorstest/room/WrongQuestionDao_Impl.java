/*
 * Inserts and deletes rows of wrongquestions for AnswerEntity objects. The constructor builds an
 * insert adapter that binds all five columns and a delete adapter that binds only the id. Each
 * public method wraps one adapter call in a transaction inside a Completable, so nothing reaches
 * the database until a subscriber arrives.
 */
package com.ixmera.prosecutorstest.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Both operations run inside a Callable; when it runs is up to Completable.fromCallable, and the entity's fields are
 * read only then.
 */
public final class WrongQuestionDao_Impl implements WrongQuestionDao {
    /**
     * Shared by both adapters and by the transactions the two public methods open.
     */
    final RoomDatabase database;
    final EntityInsertionAdapter<AnswerEntity> insertionAdapter;
    final EntityDeletionOrUpdateAdapter<AnswerEntity> deleteAdapter;

    public WrongQuestionDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // INSERT OR REPLACE: an entity clashing with an existing row on a unique or
                // primary key replaces that row.
                return "INSERT OR REPLACE INTO `wrongquestions` (`_id`,`t_id`,`question`,`description`,`used`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast throws ClassCastException for anything but an AnswerEntity.
                AnswerEntity answer = (AnswerEntity) entity;
                statement.bindLong(1, answer.id);
                // tId goes to t_id; positions 1 to 5 follow the column list in the INSERT text.
                statement.bindLong(2, answer.tId);
                // A null question or description takes the one-argument call, so the string
                // overload never sees null.
                if (answer.question == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, answer.question);
                }
                if (answer.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, answer.description);
                }
                // used fills position 5, the `used` column, widened to long.
                statement.bindLong(5, answer.used);
            }
        };
        // handle runs this DELETE once for the given entity; deleteWrongQuestion does not look at
        // the number of rows it affects.
        deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                // An id that matches no row deletes nothing, and no error is raised.
                return "DELETE FROM `wrongquestions` WHERE `_id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // Only id is bound, so the passed entity's other fields have no effect on what is
                // deleted.
                statement.bindLong(1, ((AnswerEntity) entity).id);
            }
        };
    }

    @Override
    public final Completable insertWrongQuestion(AnswerEntity answerEntity) {
        // Example: inserting an entity whose _id is already stored replaces that row, and the
        // replacement commits only if insert returns normally.
        return Completable.fromCallable(new Callable() {
            private Void runInsert() {
                // beginTransaction() sits outside the try; if it throws, endTransaction() never
                // runs.
                WrongQuestionDao_Impl.this.database.beginTransaction();
                try {
                    WrongQuestionDao_Impl.this.insertionAdapter.insert(answerEntity);
                    // Reached only if the adapter call returned without throwing; endTransaction()
                    // runs either way.
                    WrongQuestionDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    WrongQuestionDao_Impl.this.database.endTransaction();
                }
                // The null result is enough, because fromCallable only waits for completion or an
                // error.
                return null;
            }

            @Override
            public final Object call() {
                return runInsert();
            }
        });
    }

    @Override
    public final Completable deleteWrongQuestion(AnswerEntity answerEntity) {
        // Runs only on subscription. The delete commits only if handle returns without throwing,
        // because setTransactionSuccessful is skipped otherwise.
        return Completable.fromCallable(new Callable() {
            private Void runDelete() {
                WrongQuestionDao_Impl.this.database.beginTransaction();
                try {
                    WrongQuestionDao_Impl.this.deleteAdapter.handle(answerEntity);
                    WrongQuestionDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    WrongQuestionDao_Impl.this.database.endTransaction();
                }
                return null;
            }

            @Override
            public final Object call() {
                return runDelete();
            }
        });
    }
}
