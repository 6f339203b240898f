package com.ixmera.prosecutorstest.room;

import com.ixmera.prosecutorstest.room.RoomEntities.Question;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Statements are built once per DAO and reused. Each call returns its statement in a finally
 * block.
 */
public final class QuestionDaoImpl implements QuestionDao {
    final androidx.room.k database;
    private final androidx.room.d<Question> insertionAdapter;
    private final androidx.room.s deleteAllStatement;
    final androidx.room.s updateUsedStatement;
    final androidx.room.s resetUsedStatement;

    public QuestionDaoImpl(androidx.room.k database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.d<Question>(database) {
            @Override // androidx.room.d
            public String a() {
                // INSERT OR REPLACE overwrites a row whose `_id` already exists instead of failing
                // on the primary key.
                return "INSERT OR REPLACE INTO `questions` (`_id`,`t_id`,`question`,`description`,`used`) VALUES (?,?,?,?,?)";
            }

            @Override // androidx.room.d
            public void a(androidx.i.a.f statement, Question value) {
                // Bind indexes are 1-based and follow the column order in the INSERT text.
                statement.a(1, value.id);
                statement.a(2, value.tId);
                // `question` and `description` are nullable TEXT, so a null field is bound as SQL
                // NULL.
                if (value.question == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.question);
                }
                if (value.description == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.description);
                }
                statement.a(5, value.used);
            }
        };
        this.updateUsedStatement = new androidx.room.s(database) {
            @Override // androidx.room.s
            public String a() {
                // In SQLite, `==` is the same comparison as `=`.
                return "UPDATE questions SET used = ? WHERE _id == ?";
            }
        };
        this.resetUsedStatement = new androidx.room.s(database) {
            @Override // androidx.room.s
            public String a() {
                // There is no WHERE clause: every question row is reset, whatever theme it belongs
                // to.
                return "UPDATE questions SET used = 0";
            }
        };
        this.deleteAllStatement = new androidx.room.s(database) {
            @Override // androidx.room.s
            public String a() {
                return "DELETE FROM questions";
            }
        };
    }

    @Override // com.ixmera.prosecutorstest.room.QuestionDao
    public Completable markUsed(final int questionId) {
        // Nothing is bound or run until call() is invoked on the wrapped Callable.
        return Completable.fromCallable(new Callable<Void>() {
            public Void execute() {
                androidx.i.a.f statement = QuestionDaoImpl.this.updateUsedStatement.b();
                // `used` is always set to 1 here. Clearing it happens only through resetUsed, for
                // all rows at once.
                statement.a(1, 1);
                statement.a(2, questionId);
                QuestionDaoImpl.this.database.e();
                try {
                    // If the statement throws, g() is skipped. The finally block still runs, and
                    // the statement is handed back with a(statement).
                    statement.a();
                    QuestionDaoImpl.this.database.g();
                    return null;
                } finally {
                    QuestionDaoImpl.this.database.f();
                    QuestionDaoImpl.this.updateUsedStatement.a(statement);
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
        return Completable.fromCallable(new Callable<Void>() {
            public Void execute() {
                // This statement has no placeholders, so nothing is bound before it runs.
                androidx.i.a.f statement = QuestionDaoImpl.this.resetUsedStatement.b();
                QuestionDaoImpl.this.database.e();
                try {
                    statement.a();
                    QuestionDaoImpl.this.database.g();
                    return null;
                } finally {
                    QuestionDaoImpl.this.database.f();
                    QuestionDaoImpl.this.resetUsedStatement.a(statement);
                }
            }

            @Override // java.util.concurrent.Callable
            public Void call() {
                return execute();
            }
        });
    }
}
