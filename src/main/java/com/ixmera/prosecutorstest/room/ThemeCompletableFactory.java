package com.ixmera.prosecutorstest.room;

import com.ixmera.prosecutorstest.room.History;

import io.reactivex.Completable;

/**
 * Maps one History to a Completable that callers subscribe to.
 */
public interface ThemeCompletableFactory {
    Completable create(final History history);
}
