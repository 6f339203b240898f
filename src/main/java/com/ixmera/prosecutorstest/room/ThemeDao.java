package com.ixmera.prosecutorstest.room;

import a.a.e_2;

import androidx.lifecycle.LiveData;

import com.ixmera.prosecutorstest.room.entity.Theme;

import java.util.List;

public interface ThemeDao {
    LiveData<List<Theme>> getLiveThemeCounts();

    e_2<Integer> getFalseCount(int themeId);

    LiveData<List<Theme>> getLiveThemes();

    LiveData<List<Theme>> getLiveThemeNames();

    e_2<Integer> getTrueCount(int themeId);

    /**
     * Both update methods take the theme id first and the count second. Swapping them still
     * compiles, since both are int.
     */
    a.a.a_2 updateFalseCounts(int themeId, int count);

    a.a.a_2 updateCounts(int themeId, int count);
}
