/*
 * Declares three LiveData theme lists, per-theme true and false counts as Single, and two
 * Completable updates that take a theme id and a count.
 */
package com.ixmera.prosecutorstest.room;

import androidx.lifecycle.LiveData;

import com.ixmera.prosecutorstest.room.RoomEntities.Theme;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ThemeDao {
    LiveData<List<Theme>> getLiveThemesByTrueCount();

    Single<Integer> getFalseCount(int themeId);

    LiveData<List<Theme>> getLiveThemes();

    LiveData<List<Theme>> getLiveThemesByFalseCount();

    Single<Integer> getTrueCount(int themeId);

    Completable updateFalseCounts(int themeId, int count);

    Completable updateCounts(int themeId, int count);
}
