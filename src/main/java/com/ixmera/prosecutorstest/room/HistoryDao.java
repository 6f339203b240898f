/*
 * Contract for storing one History row through a deferred RxJava Completable.
 */
package com.ixmera.prosecutorstest.room;

import io.reactivex.Completable;

/**
 * Maps one History to a Completable that callers subscribe to.
 */
public interface HistoryDao {
    Completable create(final History history);
}
