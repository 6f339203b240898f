/*
 * Writes AnswerEntity rows into the `wrongquestions` table and deletes them by _id, each as a
 * deferred Completable. The constructor builds two Room adapters on the given database: an INSERT
 * OR REPLACE filled from all five entity fields, and a DELETE keyed only on _id.
 * insertWrongQuestion and deleteWrongQuestion each wrap one adapter call in begin, mark-successful
 * and end transaction calls. Nothing touches the database until a subscriber runs the Callable,
 * and each new subscription repeats the work.
 */
package com.ixmera.prosecutorstest.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Each operation runs inside a Callable whose timing is up to Completable.fromCallable; the entity's fields are read
 * only when it runs.
 */
public final class FourthWrongQuestionDao_Impl implements WrongQuestionDao {
    /**
     * Kept so each Callable can open and close its own transaction on the same database the two
     * adapters were built with.
     */
    final RoomDatabase database;
    final EntityInsertionAdapter<AnswerEntity> insertionAdapter;
    final EntityDeletionOrUpdateAdapter<AnswerEntity> deleteAdapter;

    public FourthWrongQuestionDao_Impl(RoomDatabase database) {
        this.database = database;
        // Built once in the constructor, so every insert through this DAO shares this one query
        // text and this one binding routine.
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // INSERT OR REPLACE means a clash on a unique or primary key replaces the existing
                // row instead of failing.
                return "INSERT OR REPLACE INTO `wrongquestions` (`_id`,`t_id`,`question`,`description`,`used`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // bind receives Object here, so the entity is cast back; passing anything other
                // than an AnswerEntity to insert ends in a ClassCastException.
                AnswerEntity answer = (AnswerEntity) entity;
                statement.bindLong(1, answer.id);
                // tId is bound to t_id; positions 1 to 5 match the column list in the INSERT text.
                statement.bindLong(2, answer.tId);
                // A null question or description goes through the one-argument call, keeping null
                // away from the string overload.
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
                statement.bindLong(5, answer.used);
            }
        };
        // Deletion matches on _id alone, so deleting an entity whose id has no row changes nothing
        // and the Completable still completes normally.
        deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `wrongquestions` WHERE `_id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // Only id is bound; the entity's other fields play no part in which row is
                // deleted.
                statement.bindLong(1, ((AnswerEntity) entity).id);
            }
        };
    }

    @Override
    public final Completable insertWrongQuestion(AnswerEntity answerEntity) {
        return Completable.fromCallable(new Callable() {
            private Void runInsert() {
                // beginTransaction() is outside the try; if it throws, endTransaction() is never
                // reached.
                FourthWrongQuestionDao_Impl.this.database.beginTransaction();
                try {
                    // insert() binds this entity through bind above and runs the INSERT OR
                    // REPLACE; a second insert with the same _id overwrites the first row instead
                    // of failing.
                    FourthWrongQuestionDao_Impl.this.insertionAdapter.insert(answerEntity);
                    // Reached only when the adapter call returned without throwing;
                    // endTransaction() runs in every case.
                    FourthWrongQuestionDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    FourthWrongQuestionDao_Impl.this.database.endTransaction();
                }
                // Completable ignores the returned value; null only marks that the work finished,
                // and a thrown exception reaches the subscriber as an error.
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
        return Completable.fromCallable(new Callable() {
            private Void runDelete() {
                FourthWrongQuestionDao_Impl.this.database.beginTransaction();
                try {
                    // handle() runs the DELETE bound by the delete adapter; its affected-row count
                    // is discarded, so a missing row is not reported as an error.
                    FourthWrongQuestionDao_Impl.this.deleteAdapter.handle(answerEntity);
                    FourthWrongQuestionDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    FourthWrongQuestionDao_Impl.this.database.endTransaction();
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
