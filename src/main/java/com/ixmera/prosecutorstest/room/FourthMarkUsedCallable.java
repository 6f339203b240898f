/*
 * Runs the one-row update behind markUsed. It binds 1 and the given id into the DAO's shared
 * set-used statement, executes it inside a transaction, and then always ends the transaction and
 * hands the statement back.
 */
package com.ixmera.prosecutorstest.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

/**
 * Body of markUsed: sets used to 1 for the row whose _id equals id.
 */
final class FourthMarkUsedCallable implements Callable<Void> {
    final FourthQuestionDao_Impl dao;
    /**
     * Always 1, fixed by the constructor, so this callable can only set used and never clear it.
     */
    final int used;
    final int id;

    FourthMarkUsedCallable(FourthQuestionDao_Impl dao, int id) {
        this.dao = dao;
        this.used = 1;
        this.id = id;
    }

    private Void execute() {
        SupportSQLiteStatement statement = dao.setUsedStatement.acquire();
        // Binding happens before the transaction; order matches the SET then WHERE placeholders.
        statement.bindLong(1, used);
        statement.bindLong(2, id);
        dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
            return null;
        } finally {
            dao.db.endTransaction();
            dao.setUsedStatement.release(statement);
        }
    }

    @Override
    public final Void call() {
        return execute();
    }
}
