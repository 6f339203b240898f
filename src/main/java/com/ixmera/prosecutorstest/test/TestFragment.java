/*
 * Runs a timed quiz of at most 100 questions. onActivityCreated loads every question with its
 * answers off the main thread, keeps a shuffled 100 when there are more, and shows the first card.
 * A single button steps each card through check, next and finish. On a check, the result goes to
 * the view model counters and the database, and the correct choice is revealed. A menu chronometer
 * counts time and is paused and resumed through elapsedTime, which also carries the time across
 * rotation.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Quiz screen. It shows one question at a time from QuizViewModel and checks the chosen answer.
 * The user can then move on or finish. The view model keeps the question list and the counters.
 * View text, radio button state and the elapsed time are saved in the Bundle and restored in onViewStateRestored.
 */
public final class TestFragment extends androidx.fragment.app.Fragment implements Summarizable {

    QuizViewModel viewModel;


    /**
     * Milliseconds already shown on the chronometer. It is set by onPause and by restoring state,
     * and the timer base is always rebuilt from it as now minus this value.
     */
    private long elapsedTime = 0;
    private TextView questionView;
    private TextView descriptionView;
    private RadioGroup answerGroup;
    /**
     * The same button checks, advances and finishes. Its current label text is the state that
     * checkClickListener switches on.
     */
    Button checkButton;
    /**
     * Root view kept so the click listener can look up the selected radio button by id.
     */
    View view;
    private LinearLayout container;
    private Chronometer timer;
    private ProgressBar progressBar;


    // The click listener for all three buttons
    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dispatches on the button's lowercased label, so the three literals must match what
            // the check, next and finish string resources give when lowercased. Any other label
            // makes a click do nothing.
            switch (((Button) view).getText().toString().toLowerCase()) {
                case "відповісти":

                    // The button becomes visible only after a radio button is checked (see
                    // showCheckButton), so a checked id is expected here.
                    RadioButton selectedRadioButton = TestFragment.this.view.findViewById(answerGroup.getCheckedRadioButtonId());
                    // On a correct answer the question is marked used in the database on an io
                    // thread, and the correct count grows for the question's tId.
                    if (viewModel.isCorrectAnswer(selectedRadioButton.getText().toString())) {
                        viewModel.recordAnswer(true);
                        viewModel.repository.database.questionDao().markUsed(viewModel.currentCard.question.id).subscribeOn(Schedulers.io()).subscribe();
                        viewModel.incrementCorrectCount(viewModel.currentCard.question.tId);
                        selectedRadioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_true));
                    } else {
                        // On a wrong answer the card is saved through the view model and the wrong
                        // count grows for the question's tId.
                        viewModel.recordAnswer(false);
                        viewModel.saveCard(viewModel.currentCard.question);
                        viewModel.incrementWrongCount(viewModel.currentCard.question.tId);
                        selectedRadioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_wrong));
                    }


                    // Disables every choice and colours the correct one, so the user sees the
                    // right answer even after a wrong pick.
                    revealAnswers();
                    // If cards remain, the label moves to next; otherwise it moves to finish,
                    // which opens the result dialog on the following click.
                    if (viewModel.hasCards()) {
                        checkButton.setText(getResources().getString(R.string.next));
                    } else {
                        checkButton.setText(getResources().getString(R.string.finish));
                    }
                    break;
                case "наступне":
                    showQuestion(viewModel.nextCard());
                    break;

                case "завершити":
                    ((MainActivity) getActivity()).showResultDialog(getSummary());
                    break;
            }
        }
    };


    /**
     * Radio group listener: any change of selection shows the check button. Its arguments are not
     * used.
     */
    private void showCheckButton(RadioGroup group, int id) {
        checkButton.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.test_fragment, container, false);
        progressBar = view.findViewById(R.id.test_progress_bar);
        this.container = view.findViewById(R.id.test_container);
        answerGroup = view.findViewById(R.id.answer_radio_group);
        answerGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> showCheckButton(radioGroup, checkedId));
        checkButton = view.findViewById(R.id.answer_check_next_finish_button);
        checkButton.setOnClickListener(checkClickListener);
        questionView = view.findViewById(R.id.test_question);
        descriptionView = view.findViewById(R.id.description_test);
        return view;
    }

    @Override
    public String getSummary() {
        // calculating the elapsed time
        long milis = SystemClock.elapsedRealtime() - timer.getBase();
        long seconds = milis / 1000;
        // Splits whole seconds into h:m:s. For example, 3725 s gives hours (3725 - 125) / 3600 =
        // 1, minutes 125 / 60 = 2, and seconds 3725 % 60 = 5.
        long hours = (seconds - seconds % 3600L) / 3600L;
        long seconds2 = seconds % 60L;
        long minutes = (seconds % 3600L) / 60L;
        String elapsedTimeMinute = getResources().getString(R.string.result_list_dialog_time, hours, minutes, seconds2);
        long secondsOnQuestion, hoursSecAvr, minutesSecAvr, secondsSecAvr;
        hoursSecAvr = 0;
        minutesSecAvr = 0;
        secondsSecAvr = 0;
        int answersCount = viewModel.incorrectCount + viewModel.correctCount;
        // With no answers yet the average stays 0:0:0, which avoids dividing by zero. With 10
        // answers over 3725 s the average is 372 s, which is 0 h 6 min 12 s.
        if (answersCount != 0) {
            secondsOnQuestion = seconds / answersCount; // time for one average question
            hoursSecAvr = (secondsOnQuestion - secondsOnQuestion % 3600L) / 3600L;
            secondsSecAvr = secondsOnQuestion % 60L;
            minutesSecAvr = (secondsOnQuestion % 3600L) / 60L;
        }
        String elapsedTimeSecond = getResources().getString(R.string.result_list_dialog_time2, hoursSecAvr, minutesSecAvr, secondsSecAvr);
        String dialogText = getResources().getString(R.string.result_list_dialog, viewModel.correctCount, viewModel.incorrectCount);
        return dialogText + elapsedTimeMinute + elapsedTimeSecond;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Get the ViewModel
        viewModel = ViewModelProviders.of(this).get(QuizViewModel.class);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.test_timer, menu);
        MenuItem chronometerItem = menu.findItem(R.id.timer);

        // Connect the timer in the view to the global variable and format it
        timer = (Chronometer) chronometerItem.getActionView();
        timer.setPadding(0, 0, 8, 0);
        timer.setFormat("Витрачено часу: %s");
        // Starting the base elapsedTime milliseconds in the past makes the chronometer resume at
        // the saved time instead of zero. For example, 90000 ms shows one and a half minutes.
        timer.setBase(SystemClock.elapsedRealtime() - elapsedTime);
        timer.start();
    }


    /**
     * Resets the radio group for a new card. The question must have at least as many answers as
     * the group has radio buttons, since each child i reads answers.get(i).
     */
    public void showQuestion(QuestionWithAnswers question) {
        ((MainActivity) getActivity()).setActionBarTitle(viewModel.getProgressText());
        // Set the question text of the question view
        questionView.setText(question.question.question);

        answerGroup.clearCheck();
        for (int i1 = 0; i1 < answerGroup.getChildCount(); i1++) {
            RadioButton rb = (RadioButton) answerGroup.getChildAt(i1);
            rb.setEnabled(true);
            rb.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_radio_button_states));
        }
        // Set after clearCheck, because clearing the group fires the checked-change listener,
        // which would make the button visible again.
        checkButton.setText(getResources().getString(R.string.check));
        checkButton.setVisibility(View.INVISIBLE);
        descriptionView.setVisibility(View.GONE);
        // The description is filled in now but stays hidden until revealAnswers shows it.
        descriptionView.setText(question.question.description);
        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) answerGroup.getChildAt(i);
            rb.setText(question.answers.get(i).text);
            rb.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the progress bar in place of the quiz container while questions load.
     */
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        container.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            // User's options item selection is unhandled. Let the parent handle it.
            return super.onOptionsItemSelected(item);
        }
        // Up/back button click handler
        getActivity().onBackPressed();
        return true;
    }

    /**
     * Compares each choice's text with the current card, so correctness depends on the buttons'
     * text, not their index.
     */
    public void revealAnswers() {
        for (int i1 = 0; i1 < answerGroup.getChildCount(); i1++) {
            RadioButton rb = (RadioButton) answerGroup.getChildAt(i1);
            rb.setEnabled(false);
            if (viewModel.isCorrectAnswer(rb.getText().toString()))
                rb.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_true));
        }
        descriptionView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model takes the activity's database mode on every activity creation, including
        // after rotation.
        viewModel.databaseMode = ((MainActivity) requireActivity()).databaseMode;

        // Load all data from the database if it hasn't already been loaded into memory
        if (viewModel.currentCard == null) {

            setLoading(true);

            // Reads on an io thread and handles the result on the main thread, where the views may
            // be touched.
            viewModel.repository.database.questionWithAnswersDao().getAllWithAnswers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver() {
                @Override
                public void onSuccess(Object o) {
                    viewModel.setCards((List) o);
                    // With fewer than 100 questions all of them are used and the used marks are
                    // reset. Otherwise the list is shuffled in place and its first 100 entries
                    // replace it, with questionCount set to 100.
                    if (viewModel.questions.size() < 100) {
                        viewModel.repository.database.questionDao().resetUsed().subscribeOn(Schedulers.io()).subscribe();
                    } else {
                        // Pick 100 random questions for the test
                        List selected = new ArrayList<>();
                        Collections.shuffle(viewModel.questions);
                        for (int i = 0; i < 100; i++) {
                            selected.add(viewModel.questions.get(i));
                        }
                        viewModel.questionCount = selected.size();
                        viewModel.questions = selected;
                    }
                    // The first card is taken only after the list is final, so it comes from the
                    // trimmed set.
                    QuestionWithAnswers questionWithAnswers = viewModel.nextCard();
                    setLoading(false);
                    showQuestion(questionWithAnswers);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys below must match those read in onViewStateRestored. Radio buttons are keyed by view id, so the
        // ids must be unique within answerGroup.
        outState.putString("question", questionView.getText().toString());
        outState.putString("description", descriptionView.getText().toString());
        outState.putString("mCheckNextFinish", checkButton.getText().toString());

        RadioButton b;
        // Each radio button saves text, checked, visibility and enabled state under its view id,
        // which restoring reads back.
        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            b = (RadioButton) answerGroup.getChildAt(i);
            outState.putString("text" + b.getId(), b.getText().toString());
            outState.putBoolean("checked" + b.getId(), b.isChecked());
            outState.putInt("visibility" + b.getId(), b.getVisibility());
            outState.putBoolean("enable" + b.getId(), b.isEnabled());
            b.getBackground().getState();
        }
        outState.putInt("questionVisibility", descriptionView.getVisibility());
        outState.putInt("questionVisibility", descriptionView.getVisibility());
        // timer is set only once the options menu is created; until then elapsedTime is the time so far.
        outState.putLong("time_set", timer == null ? elapsedTime : (SystemClock.elapsedRealtime() - timer.getBase()));
        outState.putCharSequence("app_bar_title", ((MainActivity) getActivity()).getSupportActionBar().getTitle());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            // Restores only when the view model still has a question. Otherwise onActivityCreated has started a
            // fresh load and the saved text would not match.
            if (viewModel.currentCard != null) {
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(savedInstanceState.getCharSequence("app_bar_title"));
                // The timer is restarted from this value by menu creation and by onResume.
                elapsedTime = savedInstanceState.getLong("time_set");
                questionView.setText(savedInstanceState.getString("question"));
                checkButton.setText(savedInstanceState.getString("mCheckNextFinish"));
                descriptionView.setText(savedInstanceState.getString("description"));
                descriptionView.setVisibility(savedInstanceState.getInt("questionVisibility"));
                RadioButton b;

                for (int i = 0; i < answerGroup.getChildCount(); i++) {
                    b = (RadioButton) answerGroup.getChildAt(i);
                    b.setText(savedInstanceState.getString("text" + b.getId()));
                    b.setChecked(savedInstanceState.getBoolean("checked" + b.getId()));
                    b.setVisibility(savedInstanceState.getInt("visibility" + b.getId()));
                    b.setEnabled(savedInstanceState.getBoolean("enable" + b.getId()));
                    // Rebuilds backgrounds from the restored state. A disabled checked choice was
                    // the user's answer, so it is coloured true or wrong. Enabled choices keep the
                    // default look. A disabled unchecked choice is coloured true only if it is the
                    // correct one, as revealAnswers did.
                    if (!b.isEnabled() && b.isChecked()) {
                        if (!viewModel.isCorrectAnswer(b.getText().toString()))
                            b.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_wrong));
                        else
                            b.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_true));
                    } else if (b.isEnabled() || b.isChecked()) {
                    } else if (viewModel.isCorrectAnswer(b.getText().toString()))
                        b.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_true));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer exists only after the options menu has been created, so resuming before that
        // leaves onCreateOptionsMenu to start it.
        if (timer != null) {
            timer.setBase(SystemClock.elapsedRealtime() - elapsedTime);
            timer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check matches onResume, since the menu may not have been created before the
        // first pause.
        if (timer != null) {
            timer.stop();
            // Stores the time so far so the stopped period is not counted when onResume restarts the timer.
            elapsedTime = SystemClock.elapsedRealtime() - timer.getBase();
        }
    }
}
