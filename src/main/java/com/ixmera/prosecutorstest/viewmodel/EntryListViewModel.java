/*
 * Holds the shared repository and a LiveData slot that a list screen fills with its chosen query.
 * entries stays null until the screen assigns it.
 */
package com.ixmera.prosecutorstest.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixmera.prosecutorstest.BasicApp;
import com.ixmera.prosecutorstest.QuestionRepository;
import com.ixmera.prosecutorstest.room.QuestionWithAnswers;

import java.util.List;

/**
 * Keeps a list screen's query (a theme's questions, or the history) across recreation of the fragment.
 */
public class EntryListViewModel {
    public QuestionRepository repository = BasicApp.getDatabaseHolder();
    public LiveData<List<QuestionWithAnswers>> entries;
}
