/*
 * Holds the shared repository and a themes LiveData field that starts null until the themes screen
 * assigns its query.
 */
package com.ixmera.prosecutorstest.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixmera.prosecutorstest.BasicApp;
import com.ixmera.prosecutorstest.QuestionRepository;
import com.ixmera.prosecutorstest.room.RoomEntities.Theme;

import java.util.List;

/**
 * Keeps the themes of the open bank for the themes screen.
 */
public class HistoryViewModel {
    public QuestionRepository repository = BasicApp.getDatabaseHolder();
    public LiveData<List<Theme>> themes;
}
