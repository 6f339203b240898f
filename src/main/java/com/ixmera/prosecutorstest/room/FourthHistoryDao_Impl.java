/*
 * Saves History records into the history table through an insertion adapter, running each insert
 * inside a transaction on the RoomDatabase passed to the constructor. create returns a Completable
 * that keeps the History object and inserts it each time it is subscribed, so subscribing twice
 * runs the insert twice.
 */
package com.ixmera.prosecutorstest.room;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Stores History rows in `history`; create wraps one insert in a Callable and does no database
 * work itself.
 */
public final class FourthHistoryDao_Impl implements HistoryDao {

    final androidx.room.RoomDatabase database;
    /**
     * Built once in the constructor and reused by every create. Its query and its bind must list
     * the five columns in the same order.
     */
    final androidx.room.EntityInsertionAdapter<History> insertionAdapter;

    public FourthHistoryDao_Impl(final androidx.room.RoomDatabase database) {
        super();
        this.database = database;
        insertionAdapter = new androidx.room.EntityInsertionAdapter<History>(database) {
            @Override
            public final String createQuery() {
                // Placeholders 1 to 5 follow the column list; OR REPLACE overwrites a row whose
                // key clashes.
                return "INSERT OR REPLACE INTO `history` (`_id`,`t_id`,`question`,`description`,`used`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, History entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.tId);
                // Only question and description are null-checked; the other three fields are bound
                // directly.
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
    }

    @Override
    public final Completable create(final History history) {
        return Completable.fromCallable(new Callable<Void>() {
            private Void insert() {
                // endTransaction sits in finally so it always follows beginTransaction;
                // setTransactionSuccessful is reached only if the insert does not throw.
                database.beginTransaction();
                try {
                    // insert takes, binds, runs and hands back the adapter's statement itself,
                    // which is why this method releases nothing, unlike the update methods in the
                    // other DAOs.
                    insertionAdapter.insert(history);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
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
