package com.ixmera.prosecutorstest.room;

import androidx.i.a.f;
import androidx.room.c_2;
import androidx.room.d;
import androidx.room.k;

import com.ixmera.prosecutorstest.room.AnswerEntity;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Each operation runs inside a Callable whose timing is up to Completable.fromCallable; the entity's fields are read
 * only when it runs.
 */
public final class WrongQuestionDaoAltImpl implements WrongQuestionDao {
    final k database;
    final d<AnswerEntity> insertionAdapter;
    final c_2<AnswerEntity> deleteAdapter;

    public WrongQuestionDaoAltImpl(k database) {
        this.database = database;
        insertionAdapter = new d(database) {
            @Override
            public final String a() {
                // INSERT OR REPLACE means a clash on a unique or primary key replaces the existing
                // row instead of failing.
                return "INSERT OR REPLACE INTO `wrongquestions` (`_id`,`t_id`,`question`,`description`,`used`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void a(f statement, Object entity) {
                AnswerEntity answer = (AnswerEntity) entity;
                statement.a(1, answer.id);
                // tId is bound to t_id; positions 1 to 5 match the column list in the INSERT text.
                statement.a(2, answer.tId);
                // A null question or description goes through the one-argument call, keeping null
                // away from the string overload.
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
                // Only id is bound; the entity's other fields play no part in which row is
                // deleted.
                statement.a(1, ((AnswerEntity) entity).id);
            }
        };
    }

    @Override
    public final Completable insertWrongQuestion(AnswerEntity answerEntity) {
        return Completable.fromCallable(new Callable() {
            private Void runInsert() {
                // e() is outside the try; if it throws, f() is never reached.
                WrongQuestionDaoAltImpl.this.database.e();
                try {
                    WrongQuestionDaoAltImpl.this.insertionAdapter.a(answerEntity);
                    // Reached only when the adapter call returned without throwing; f() runs in
                    // every case.
                    WrongQuestionDaoAltImpl.this.database.g();
                } finally {
                    WrongQuestionDaoAltImpl.this.database.f();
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
                WrongQuestionDaoAltImpl.this.database.e();
                try {
                    WrongQuestionDaoAltImpl.this.deleteAdapter.a(answerEntity);
                    WrongQuestionDaoAltImpl.this.database.g();
                } finally {
                    WrongQuestionDaoAltImpl.this.database.f();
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
