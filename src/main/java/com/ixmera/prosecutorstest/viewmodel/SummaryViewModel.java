/*
 * The themes field takes the shared repository's allItems LiveData when the view model is created,
 * so every observer watches that one instance.
 */
package com.ixmera.prosecutorstest.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixmera.prosecutorstest.BasicApp;
import com.ixmera.prosecutorstest.room.RoomEntities.Theme;

import java.util.List;

/**
 * The themes of the general skills bank, which GeneralSkillsActivity opens before its list is shown.
 */
public class SummaryViewModel {
    public LiveData<List<Theme>> themes = BasicApp.getDatabaseHolder().allItems;
}
