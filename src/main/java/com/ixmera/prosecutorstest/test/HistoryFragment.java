package com.ixmera.prosecutorstest.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmera.prosecutorstest.MainActivity;
import com.ixmera.prosecutorstest.R;
import com.ixmera.prosecutorstest.TestModes;
import com.ixmera.prosecutorstest.adapters.QuestionAdapter;
import com.ixmera.prosecutorstest.viewmodel.EntryListViewModel;

import java.util.List;

/*
 * Shows the history list and a button that starts a test.
 */
public final class HistoryFragment extends androidx.fragment.app.Fragment {

    private QuestionAdapter adapter;
    private Button startTestButton;
    private boolean showHint;

    /**
     * Method to inflate the fragment layout and assign views.
     *
     * @param inflater  layout inflater for this fragment
     * @param container the container for this fragment
     * @return the view of the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get the main view
        View view = inflater.inflate(R.layout.history_fragment, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.history_title);

        // Get the recyclerview
        RecyclerView history = view.findViewById(R.id.history_list);

        // Start test button setup
        startTestButton = view.findViewById(R.id.history_start_test_button);
        startTestButton.setOnClickListener(startClickListener);

        // The adapter receives the activity's current database mode once, when the view is
        // created.
        TestModes.DatabaseMode mode = ((MainActivity) requireActivity()).databaseMode;
        // Set the adapter to the RecyclerView
        adapter = new QuestionAdapter(mode);
        // Set the recyclerview to a linear layout
        LinearLayoutManager layout = new LinearLayoutManager(getActivity().getApplicationContext());
        history.setLayoutManager(layout);
        history.setAdapter(adapter);

        return view;
    }

    /**
     * Handles initialisation that doesn't involve UI components or binding to the database
     *
     * @param savedInstanceState the saved instance state Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up/back button click handler
            getActivity().onBackPressed();
            return true;
        }
        // User's options item selection is unhandled. Let the parent handle it.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Handles all initialisation that requires a fully initialised context
     *
     * @param savedInstanceState the saved instance
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Get the current activity instance and show an explain dialog if needed
        MainActivity mainActivity = ((MainActivity) getActivity());

        SharedPreferences prefs = mainActivity.getSharedPreferences("first_launch_prefs", Context.MODE_PRIVATE);
        // A missing key means the hint is shown. The key is the same string passed to
        // showExplainDialog.
        showHint = prefs.getBoolean("HistoryFragment", true);
        if (showHint) {
            mainActivity.showExplainDialog(R.string.explain_dialog_history_message, "HistoryFragment");
        }

        // Get the ViewModel
        EntryListViewModel viewModel = ViewModelProviders.of(this).get(EntryListViewModel.class);
        // The query result is kept in the view model, so a recreated fragment reuses it instead of
        // querying again.
        if (viewModel.entries == null) {
            viewModel.entries = viewModel.repository.database.questionWithAnswersDao().getLiveAllWithAnswers();
        }
        // Each list delivered here replaces all items in the adapter.
        viewModel.entries.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                List entries = (List) o;
                adapter.setItems(entries);
            }
        });
    }

    /**
     * Click listener of the start test button, opens a new test.
     */
    View.OnClickListener startClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((MainActivity) getActivity()).replaceFragment(new HistoryTestFragment());
        }
    };


}//end HistoryFragment
