package com.ixmera.prosecutorstest.room;

import com.ixmera.prosecutorstest.room.History;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Stores History rows in `history`; create wraps one insert in a Callable and does no database
 * work itself.
 */
public final class HistoryDaoImpl5 implements ThemeCompletableFactory {

    final androidx.room.k database;
    final androidx.room.d<History> insertionAdapter;
    public HistoryDaoImpl5(final androidx.room.k database) {
        super();
        this.database = database;
        insertionAdapter = new androidx.room.d<History>(database) {
            @Override
            public final String a() {
                // Placeholders 1 to 5 follow the column list; OR REPLACE overwrites a row whose
                // key clashes.
                return "INSERT OR REPLACE INTO `history` (`_id`,`t_id`,`question`,`description`,`used`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void a(androidx.i.a.f statement, History entity) {
                statement.a(1, entity.id);
                statement.a(2, entity.tId);
                // Only question and description are null-checked; the other three fields are bound
                // directly.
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
    }

    @Override
    public final Completable create(final History history) {
        return Completable.fromCallable(new Callable<Void>() {
            private Void insert() {
                // f sits in finally so it always follows e; g is reached only if the insert does
                // not throw.
                database.e();
                try {
                    insertionAdapter.a(history);
                    database.g();
                } finally {
                    database.f();
                }
                return null;
            }

            @Override
            public final Void call() {
                return insert();
            }
        });
    }
   }
