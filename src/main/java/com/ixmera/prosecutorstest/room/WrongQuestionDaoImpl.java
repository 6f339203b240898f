package com.ixmera.prosecutorstest.room;

import androidx.i.a.f;
import androidx.room.c_2;
import androidx.room.d;
import androidx.room.k;

import com.ixmera.prosecutorstest.room.AnswerEntity;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Both operations run inside a Callable; when it runs is up to Completable.fromCallable, and the entity's fields are
 * read only then.
 */
public final class WrongQuestionDaoImpl implements WrongQuestionDao {
    final k database;
    final d<AnswerEntity> insertionAdapter;
    final c_2<AnswerEntity> deleteAdapter;

    public WrongQuestionDaoImpl(k database) {
        this.database = database;
        insertionAdapter = new d(database) {
            @Override
            public final String a() {
                // INSERT OR REPLACE: an entity clashing with an existing row on a unique or
                // primary key replaces that row.
                return "INSERT OR REPLACE INTO `wrongquestions` (`_id`,`t_id`,`question`,`description`,`used`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void a(f statement, Object entity) {
                AnswerEntity answer = (AnswerEntity) entity;
                statement.a(1, answer.id);
                // tId goes to t_id; positions 1 to 5 follow the column list in the INSERT text.
                statement.a(2, answer.tId);
                // A null question or description takes the one-argument call, so the string
                // overload never sees null.
                if (answer.question == null) {
                    statement.a(3);
                } else {
                    statement.a(3, answer.question);
                }
                if (answer.description == null) {
                    statement.a(4);
                } else {
                    statement.a(4, answer.description);
                }
                statement.a(5, answer.used);
            }
        };
        deleteAdapter = new c_2(database) {
            @Override
            public final String a() {
                return "DELETE FROM `wrongquestions` WHERE `_id` = ?";
            }

            @Override
            public final void a(f statement, Object entity) {
                // Only id is bound, so the passed entity's other fields have no effect on what is
                // deleted.
                statement.a(1, ((AnswerEntity) entity).id);
            }
        };
    }

    @Override
    public final Completable insertWrongQuestion(AnswerEntity answerEntity) {
        return Completable.fromCallable(new Callable() {
            private Void runInsert() {
                // e() sits outside the try; if it throws, f() never runs.
                WrongQuestionDaoImpl.this.database.e();
                try {
                    WrongQuestionDaoImpl.this.insertionAdapter.a(answerEntity);
                    // Reached only if the adapter call returned without throwing; f() runs either
                    // way.
                    WrongQuestionDaoImpl.this.database.g();
                } finally {
                    WrongQuestionDaoImpl.this.database.f();
                }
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
                WrongQuestionDaoImpl.this.database.e();
                try {
                    WrongQuestionDaoImpl.this.deleteAdapter.a(answerEntity);
                    WrongQuestionDaoImpl.this.database.g();
                } finally {
                    WrongQuestionDaoImpl.this.database.f();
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
