package com.ixmera.prosecutorstest.room;

import com.ixmera.prosecutorstest.room.RoomEntities.Question;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Each method wraps one UPDATE on `questions` in a Callable; nothing touches the database until
 * call() runs.
 */
public final class QuestionDaoImpl13 implements QuestionDao {

    final androidx.room.k database;
    private final androidx.room.d<Question> insertionAdapter;
    final androidx.room.s setUsedStatement;
    final androidx.room.s resetUsedStatement;
    private final androidx.room.s deleteAllStatement;

    public QuestionDaoImpl13(final androidx.room.k database) {
        super();
        this.database = database;
        insertionAdapter = new androidx.room.d<Question>(database) {
            @Override
            public final String a() {
                return "INSERT OR REPLACE INTO `questions` (`_id`,`t_id`,`question`,`description`,`used`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void a(androidx.i.a.f statement, Question entity) {
                statement.a(1, entity.id);
                statement.a(2, entity.tId);
                if (entity.question == null) {
                    statement.a(3);
                } else {
                    statement.a(3, entity.question);
                }
                if (entity.description == null) {
                    statement.a(4);
                } else {
                    statement.a(4, entity.description);
                }
                statement.a(5, entity.used);
            }
        };
        setUsedStatement = new androidx.room.s(database) {
            @Override
            public final String a() {
                // Placeholder 1 is the new used value and 2 the _id; an id with no matching row
                // updates nothing.
                return "UPDATE questions SET used = ? WHERE _id == ?";
            }
        };
        resetUsedStatement = new androidx.room.s(database) {
            @Override
            public final String a() {
                // Has no placeholders, so nothing is bound; it clears used on every row and is
                // harmless on an empty table.
                return "UPDATE questions SET used = 0";
            }
        };
        deleteAllStatement = new androidx.room.s(database) {
            @Override
            public final String a() {
                return "DELETE FROM questions";
            }
        };
    }

    @Override
    public final Completable resetUsed() {
        return Completable.fromCallable(new Callable<Void>() {
            private Void reset() {
                // The statement comes from b() before e and is passed back to resetUsedStatement
                // in finally, after f, on both paths.
                final androidx.i.a.f statement = resetUsedStatement.b();
                database.e();
                try {
                    statement.a();
                    database.g();
                } finally {
                    database.f();
                    resetUsedStatement.a(statement);
                }
                return null;
            }

            @Override
            public final Void call() {
                return reset();
            }
        });
    }

    @Override
public final Completable markUsed(final int id) {
     return Completable.fromCallable(new Callable<Void>() {
            private Void mark() {
                final androidx.i.a.f statement = setUsedStatement.b();
                // Always writes 1; the id is bound inside the Callable from the captured argument.
                statement.a(1, 1);
                statement.a(2, id);
                database.e();
                try {
                    // g is reached only when execution succeeds; f and the hand-back in finally
                    // run either way.
                    statement.a();
                    database.g();
                } finally {
                    database.f();
                    setUsedStatement.a(statement);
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
