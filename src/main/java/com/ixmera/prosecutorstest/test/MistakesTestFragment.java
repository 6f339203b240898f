/*
 * Runs a quiz over previously missed questions, one card at a time. Cards, the current card and
 * the right and wrong counts live in a QuizViewModel scoped to this fragment, so they outlast a
 * rebuilt view. The call order is fixed: onCreate reads the theme id and gets the view model,
 * onCreateView binds the views, and onActivityCreated queries the database only when no card is
 * loaded yet. A single button moves through check, next and finish according to its caption.
 * Screen state and the elapsed chronometer time go into the saved bundle and are painted back in
 * onViewStateRestored.
 */
package com.ixmera.prosecutorstest.test;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.ixmera.prosecutorstest.MainActivity;
import com.ixmera.prosecutorstest.R;
import com.ixmera.prosecutorstest.room.QuestionWithAnswers;
import com.ixmera.prosecutorstest.viewmodel.QuizViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Quiz screen: one question at a time with radio-button answers, a single button that checks,
 * advances or finishes, and an elapsed-time chronometer in the menu. The result text comes from
 * getSummary.
 */
public final class MistakesTestFragment extends androidx.fragment.app.Fragment implements Summarizable {
    private TextView questionText;
    /**
     * One button does the checking, advancing and finishing. Its caption is the only record of
     * which step the screen is at, so the caption is saved and restored along with the other view
     * state.
     */
    Button nextButton;
    private RadioGroup answerGroup;
    View rootView;
    private LinearLayout container;
    private TextView descriptionText;
    private Chronometer timer;
    private ProgressBar progressBar;
    /**
     * Milliseconds already spent before the chronometer's current base. It is updated in onPause
     * and from the saved bundle, and subtracted from the clock whenever the base is set.
     */
    private long elapsedMillis = 0;

    private int themeId;
    /**
     * Assigned in onCreate and read by every later callback, so those callbacks must not run
     * before onCreate.
     */
    QuizViewModel viewModel;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the theme
     * id travels in the arguments bundle instead.
     */
    public MistakesTestFragment() {
    }

    /**
     * A theme id of 0 loads questions from every theme; any other value loads only that theme.
     */
    public static MistakesTestFragment newInstance(int themeId) {
        MistakesTestFragment fragment = new MistakesTestFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putInt("KEY_THEME_ID", themeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Here the container is the parent parameter, which shadows the field; this.container
        // below is the layout's question container.
        rootView = inflater.inflate(R.layout.test_fragment, container, false);

        progressBar = rootView.findViewById(R.id.test_progress_bar);

        this.container = rootView.findViewById(R.id.test_container);
        answerGroup = rootView.findViewById(R.id.answer_radio_group);
        // Any change of selection makes the check button visible, including the change fired by
        // clearCheck.
        answerGroup.setOnCheckedChangeListener((radioGroup, i) -> showCheckButton(radioGroup, i));

        nextButton = rootView.findViewById(R.id.answer_check_next_finish_button);
        // checkClickListener is a field initialised when the fragment is constructed, so it is
        // already set when the view is built.
        nextButton.setOnClickListener(checkClickListener);

        questionText = rootView.findViewById(R.id.test_question);

        descriptionText = rootView.findViewById(R.id.description_test);

        return rootView;
    }

    /**
     * Uses timer, which exists only after onCreateOptionsMenu has run, together with the view
     * model's correct and incorrect counts.
     */
    @Override
    public String getSummary() {
        // Elapsed seconds are measured from the chronometer base, so a base set 90,000 ms ago
        // gives 90 seconds and a seconds field of 30.
        final long elapsedSeconds = (SystemClock.elapsedRealtime() - timer.getBase()) / 1000;
        // Subtracting the remainder before dividing gives whole hours. For example, 3725 s gives 1
        // hour, 125 % 60 = 5 seconds and 125 / 60 = 2 minutes.
        final long hours = (elapsedSeconds - elapsedSeconds % 3600) / 3600;
        final long seconds = elapsedSeconds % 60;
        final long minutes = (elapsedSeconds % 3600) / 60;

        String elapsedTime = getResources().getString(R.string.result_list_dialog_time, hours, minutes, seconds);
        // The counts text comes first and the time text is appended to it.
        String result = getResources().getString(R.string.result_list_dialog, viewModel.correctCount, viewModel.incorrectCount) + elapsedTime;

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu runs, since that is the only place the chronometer is
        // obtained and started.
        setHasOptionsMenu(true);

        // Reads the theme id stored under KEY_THEME_ID by newInstance.
        themeId = getArguments().getInt("KEY_THEME_ID");
        // Scoped to this fragment, so the same instance comes back after a configuration change.
        viewModel = ViewModelProviders.of(this).get(QuizViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.test_timer, menu);

        // The chronometer is the menu item's action view, so timer stays null until the menu is
        // inflated. onPause and onResume check for that.
        timer = (Chronometer) menu.findItem(R.id.timer).getActionView();
        timer.setPadding(0, 0, 8, 0);
        timer.setFormat("Витрачено часу: %s");
        // Shifting the base back by elapsedMillis makes the chronometer continue from time already
        // spent instead of restarting at zero.
        timer.setBase(SystemClock.elapsedRealtime() - elapsedMillis);
        timer.start();
    }

    // The button's current caption decides whether it checks, advances or finishes
    private View.OnClickListener checkClickListener = view -> {
        String getText = ((Button) view).getText().toString();
        // These literals must equal the lowercased R.string.check, next and finish texts; a
        // caption that matches none of them makes the click do nothing.
        switch (getText.toLowerCase()) {
            case "відповісти":
                // A checked id is expected here, because the button only becomes visible through
                // the selection listener.
                int checkedId = answerGroup.getCheckedRadioButtonId();
                RadioButton radioButton = rootView.findViewById(checkedId);
                // The answer is judged by its text, not by its position in the group.
                if (viewModel.isCorrectAnswer(radioButton.getText().toString())) {
                    viewModel.recordAnswer(true);
                    // On a right answer the view model is also asked to removeMistake; a wrong
                    // answer is only recorded.
                    viewModel.removeMistake();
                    radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_true));
                } else {
                    viewModel.recordAnswer(false);
                    radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_wrong));
                }

                // Runs after the chosen button is coloured, so a wrong choice stays marked wrong
                // while the correct answer is highlighted too.
                markAnswers();

                // An empty deck turns the button into the finish action instead of loading another
                // card.
                if (viewModel.hasCards()) {
                    nextButton.setText(getResources().getString(R.string.next));
                } else {
                    nextButton.setText(getResources().getString(R.string.finish));
                }

                break;
            case "наступне":
                // nextCard supplies the following question, and showQuestion resets the buttons
                // and the caption for it.
                showQuestion(viewModel.nextCard());
                break;
            case "завершити":
                ((MainActivity) getActivity()).showResultDialog(getSummary());
                break;
        }
    };

    /**
     * The parameters are unused; any selection change just reveals the button.
     */
    private void showCheckButton(RadioGroup group, int checkedId) {
        nextButton.setVisibility(View.VISIBLE);
    }

    public void showQuestion(QuestionWithAnswers card) {
        ((MainActivity) getActivity()).setActionBarTitle(viewModel.getProgressText());

        questionText.setText(card.question.question);
        answerGroup.clearCheck();
        // Undoes markAnswers: buttons are enabled again and get their neutral background back.
        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) answerGroup.getChildAt(i);
            radioButton.setEnabled(true);
            radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_radio_button_states));
        }

        nextButton.setText(getResources().getString(R.string.check));
        // Must come after clearCheck, because clearing a selection fires the change listener,
        // which shows the button again.
        nextButton.setVisibility(View.INVISIBLE);

        descriptionText.setVisibility(View.GONE);
        // The explanation is filled in now but stays hidden until markAnswers shows it.
        descriptionText.setText(card.question.description);

        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) answerGroup.getChildAt(i);
            // Answers are matched to radio buttons by position, so each card needs at least as
            // many answers as the group has children.
            radioButton.setText(card.answers.get(i).text);
            radioButton.setVisibility(View.VISIBLE);
        }
    }

    public void setLoading(boolean load) {
        // The spinner and the question container are never visible together. This is called with
        // true before a query and with false once the first card is shown.
        progressBar.setVisibility(load ? View.VISIBLE : View.GONE);
        container.setVisibility(load ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the home item is handled here, by going back through the activity.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        getActivity().onBackPressed();
        return true;
    }

    /**
     * Disabling every button stops the answer from being changed once it has been checked.
     */
    public void markAnswers() {
        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) answerGroup.getChildAt(i);
            radioButton.setEnabled(false);
            // Buttons are matched by text, so every button whose text passes isCorrectAnswer is
            // highlighted. A wrong choice is not repainted here and keeps the wrong background set
            // just before.
            if (viewModel.isCorrectAnswer(radioButton.getText().toString())) {
                radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_true));
            }
        }

        descriptionText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Copied from the activity before any query is made.
        viewModel.databaseMode = ((MainActivity) requireActivity()).databaseMode;

        // A current card means a quiz is already loaded, so views are rebuilt from saved state
        // instead of querying again.
        if (viewModel.currentCard == null) {
            setLoading(true);

            // Theme 0 queries unused questions across all themes. Any other id queries the wrong
            // questions of that theme.
            if (themeId == 0) {
                viewModel.repository.database.questionWithAnswersDao().getUnusedWithAnswers()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver() {
                            @Override
                            public void onSuccess(Object value) {
                                // The observer is raw, so the value arrives as Object and is cast
                                // to a list.
                                List list = (List) value;
                                // With no questions, the dialog is shown and the loading spinner
                                // stays visible.
                                if (list.size() == 0) {
                                    ((MainActivity) MistakesTestFragment.this.getActivity()).showEmptyDialog();
                                    return;
                                }

                                // setCards must come before nextCard, which supplies the first
                                // question.
                                viewModel.setCards(list);
                                QuestionWithAnswers first = viewModel.nextCard();
                                setLoading(false);
                                showQuestion(first);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Loading errors are ignored
                            }
                        });
            } else {
                // This branch is handled the same way as the all-themes branch, including the
                // empty-list dialog.
                viewModel.repository.database.questionWithAnswersDao().getWrongWithAnswersByTheme(themeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver() {
                            @Override
                            public void onSuccess(Object value) {
                                List list = (List) value;
                                if (list.size() == 0) {
                                    ((MainActivity) MistakesTestFragment.this.getActivity()).showEmptyDialog();
                                    return;
                                }

                                viewModel.setCards(list);
                                QuestionWithAnswers first = viewModel.nextCard();
                                setLoading(false);
                                showQuestion(first);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Loading errors are ignored
                            }
                        });
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Save question, description and button texts
        outState.putString("question", questionText.getText().toString());
        outState.putString("description", descriptionText.getText().toString());
        outState.putString("mCheckNextFinish", nextButton.getText().toString());
        // Save state of each answer button
        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) answerGroup.getChildAt(i);
            outState.putString("text" + radioButton.getId(), radioButton.getText().toString());
            outState.putBoolean("checked" + radioButton.getId(), radioButton.isChecked());
            outState.putInt("visibility" + radioButton.getId(), radioButton.getVisibility());
            outState.putBoolean("enable" + radioButton.getId(), radioButton.isEnabled());
        }

        // The description's visibility is saved under questionVisibility, the key that
        // onViewStateRestored reads back.
        outState.putInt("questionVisibility", descriptionText.getVisibility());
        outState.putInt("questionVisibility", descriptionText.getVisibility());
        // Saves the time already spent, which is later copied into elapsedMillis.
        outState.putLong("time_set", timer == null ? elapsedMillis : SystemClock.elapsedRealtime() - timer.getBase());
        // The action bar title, which showQuestion sets to the progress text, is saved so a
        // restore can show it without a new card.
        outState.putCharSequence("app_bar_title", ((MainActivity) getActivity()).getSupportActionBar().getTitle());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Without saved state or a loaded card there is nothing to restore, and the fresh load
        // path fills the views.
        if (savedInstanceState == null || viewModel.currentCard == null) {
            return;
        }

        ((MainActivity) getActivity()).getSupportActionBar().setTitle(savedInstanceState.getCharSequence("app_bar_title"));
        // Picked up the next time the chronometer base is set from elapsedMillis.
        elapsedMillis = savedInstanceState.getLong("time_set");
        questionText.setText(savedInstanceState.getString("question"));
        nextButton.setText(savedInstanceState.getString("mCheckNextFinish"));
        descriptionText.setText(savedInstanceState.getString("description"));
        descriptionText.setVisibility(savedInstanceState.getInt("questionVisibility"));
        // Restore state of each answer button
        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) answerGroup.getChildAt(i);
            // Text is restored first, because the background checks below call isCorrectAnswer on
            // the restored text.
            radioButton.setText(savedInstanceState.getString("text" + radioButton.getId()));
            // Checking a button fires the group's listener, which shows the action button. The
            // button's visibility is not saved, so it reappears only when an answer was checked.
            radioButton.setChecked(savedInstanceState.getBoolean("checked" + radioButton.getId()));
            radioButton.setVisibility(savedInstanceState.getInt("visibility" + radioButton.getId()));
            radioButton.setEnabled(savedInstanceState.getBoolean("enable"+radioButton.getId()));

            // Backgrounds are not saved, so they are rebuilt. A disabled button means the question
            // was already answered: the checked one gets the right or wrong colour, and an
            // unchecked correct one is highlighted, as after checking.
            if(!radioButton.isEnabled() && radioButton.isChecked()) {
                if (!viewModel.isCorrectAnswer(radioButton.getText().toString())) {
                    radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_wrong));
                } else {
                    radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_true));
                }
            } else if(!radioButton.isEnabled() && !radioButton.isChecked() && viewModel.isCorrectAnswer(radioButton.getText().toString())) {
                radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_true));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // timer is null until the menu has been created. In that case onCreateOptionsMenu sets the
        // base from elapsedMillis itself.
        if (timer != null) {
            // Resumes counting from the time saved when the chronometer was stopped.
            timer.setBase(SystemClock.elapsedRealtime() - elapsedMillis);
            timer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (timer != null) {
            timer.stop();
            // Keeps the time spent so far, so restarting from a new base does not count the paused
            // interval.
            elapsedMillis = SystemClock.elapsedRealtime() - timer.getBase();
        }
    }
}
