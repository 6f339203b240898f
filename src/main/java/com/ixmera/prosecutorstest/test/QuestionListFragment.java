package com.ixmera.prosecutorstest.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixmera.prosecutorstest.MainActivity;
import com.ixmera.prosecutorstest.R;
import com.ixmera.prosecutorstest.TestModes;
import com.ixmera.prosecutorstest.adapters.QuestionAdapter;
import com.ixmera.prosecutorstest.dialog.ChoiceDialog;
import com.ixmera.prosecutorstest.viewmodel.EntryListViewModel;

import java.util.List;

/**
 * Shows the list of questions for a theme ID selected by the user.
 */
public final class QuestionListFragment extends androidx.fragment.app.Fragment {

    private String themeName;
    private QuestionAdapter adapter;
    /**
     * 0 means no saved progress for this theme. A positive value enables continuing from that
     * question.
     */
    private int savedQuestionId = 0;
    /**
     * Read from the key theme id + "position", which onDestroyView writes when the fragment is left.
     */
    private int scrollPosition = 0;
    private LinearLayoutManager layoutManager;
    private boolean showHint;

    /**
     * Method to inflate the fragments layout and assign views.
     *
     * @param inflater  layout inflater for this fragment
     * @param container the container for this fragment
     * @return the view of the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get the main view
        View view = inflater.inflate(R.layout.questions_idtheme_fragment, container, false);
        BottomNavigationView navigation = view.findViewById(R.id.questions_bottom_nav_menu);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        // Get the recyclerview
        RecyclerView questions = view.findViewById(R.id.questions_list);

        TestModes.DatabaseMode mode = ((MainActivity) requireActivity()).databaseMode;
        // Set the adapter to the RecyclerView
        adapter = new QuestionAdapter(mode);

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        // Set the recyclerview to a linear layout
        questions.setLayoutManager(layoutManager);

        questions.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Retrieve the theme name from the arguments bundle
        themeName = getArguments().getString("theme");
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
        showHint = prefs.getBoolean("QuestionListFragment", true);
        if (showHint) {
            mainActivity.showExplainDialog(R.string.explain_dialog_question_message, "QuestionListFragment");
        }

        // Retrieve the theme id from the arguments bundle
        int themeId = getArguments().getInt("theme_id");

        // Progress and scroll position use separate keys. For theme 7 these are "7" and
        // "7position".
        String keyId = String.valueOf(themeId);

        // Read again on every onActivityCreated call, so progress saved elsewhere is picked up when the fragment
        // returns.
        savedQuestionId = mainActivity.getSavedInt(keyId);
        scrollPosition = mainActivity.getSavedInt(keyId + "position");
        // Get the ViewModel
        EntryListViewModel viewModel = ViewModelProviders.of(this).get(EntryListViewModel.class);
        if (viewModel.entries == null) {
            // The query is tied to the theme id from the first creation. Later creations reuse the
            // stored entries.
            viewModel.entries = viewModel.repository.database.questionWithAnswersDao().getLiveWithAnswersByTheme(themeId);
        }
        viewModel.entries.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                List entries = (List) o;
                adapter.setItems(entries);
                // Scroll to the saved position
                if (scrollPosition > 0) {
                    layoutManager.scrollToPosition(scrollPosition);
                }
            }
        });

    }


    /**
     * Store the user data during rotation
     * Use the Bundle instance state to store the data.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("id", savedQuestionId);
    }

    @Override
    public void onDestroyView() {
        // Must build the same key that onActivityCreated reads the scroll position from.
        String keyId = String.valueOf(getArguments().getInt("theme_id")) + "position";
        // Save the list position
        ((MainActivity) getActivity()).saveInt(keyId, adapter.position - 1);
        super.onDestroyView();
    }


    /**
     * A single handler for all bottom navigation items. Returning true marks an item as handled.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = this::handleNavigation;

    private boolean handleNavigation(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_start_test_from_questions: {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    // Without saved progress the test starts at once from question 0. Otherwise
                    // ChoiceDialog is shown to decide between continuing and starting over.
                    if (savedQuestionId == 0) {
                        ((MainActivity) getActivity()).showThemeTest(getArguments().getInt("theme_id"), 0);
                    } else {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        ChoiceDialog dialogFragment = new ChoiceDialog();
                        dialogFragment.show(mainActivity.getSupportFragmentManager(), "continue_confirm_dialog");
                    }
                }
                break;
            }
            case R.id.action_continue_test: {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    // Continuing needs saved progress. Without it only a short message is shown.
                    if (savedQuestionId > 0) {
                        ((MainActivity) getActivity()).showThemeTest(getArguments().getInt("theme_id"), savedQuestionId);
                    } else {
                        Toast.makeText(getContext(), R.string.no_saved_questions, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case R.id.action_start_work_on_the_mistakes_from_questions: {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    ((MainActivity) getActivity()).showMistakesTest(getArguments().getInt("theme_id"));
                }
                break;
            }
            default:
                // Items not listed here are left unhandled.
                return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(themeName);
    }

}
