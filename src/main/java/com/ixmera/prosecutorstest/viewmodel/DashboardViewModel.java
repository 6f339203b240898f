/*
 * Hands out the shared repository's LiveData theme lists. getResults is backed by the right-count
 * query and getSummaries by the wrong-count query.
 */
package com.ixmera.prosecutorstest.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixmera.prosecutorstest.BasicApp;
import com.ixmera.prosecutorstest.room.RoomEntities.Theme;

import java.util.List;

/**
 * The per-theme results: the themes ordered by right answers, or by wrong answers.
 */
public class DashboardViewModel {
    public LiveData<List<Theme>> getResults() {
        return BasicApp.getDatabaseHolder().getThemesByTrueCount();
    }

    public LiveData<List<Theme>> getSummaries() {
        return BasicApp.getDatabaseHolder().getThemesByFalseCount();
    }
}
