/*
 * Runs one theme's quiz, taking the theme's unused questions from the database and showing them
 * one at a time. On first creation the cards are loaded on the IO scheduler, stored in
 * QuizViewModel, and the first is shown. A single action button moves each question through check,
 * next and finish, and the step is picked from the button's current label. The view model holds
 * the cards, the current card and the counts. A chronometer in the options menu supplies the time
 * used in the result text.
 */
package com.ixmera.prosecutorstest.test;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixmera.prosecutorstest.GeneralSkillsActivity;
import com.ixmera.prosecutorstest.R;
import com.ixmera.prosecutorstest.room.QuestionWithAnswers;
import com.ixmera.prosecutorstest.viewmodel.QuizViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Quiz screen for one general skills theme inside GeneralSkillsActivity: the questions of the theme given under
 * "theme_id" one at a time, each checked, then next or finish. Finish shows the result through the activity.
 */
public final class ThemeTestFragment extends Fragment {
    /**
     * Holds the card list, the current card and the right and wrong counts that the click handler
     * and getResultText read.
     */
    private QuizViewModel viewModel;
    private View rootView;
    private ProgressBar progressBar;
    private LinearLayout container;
    private TextView questionView;
    private TextView descriptionView;
    private RadioGroup answerGroup;
    private Button actionButton;
    /**
     * Assigned only in onCreateOptionsMenu, so getResultText depends on the options menu having
     * been created.
     */
    private Chronometer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the timer is never set.
        setHasOptionsMenu(true);
        viewModel = ViewModelProviders.of(this).get(QuizViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.test_fragment, parent, false);
        progressBar = rootView.findViewById(R.id.test_progress_bar);
        container = rootView.findViewById(R.id.test_container);
        questionView = rootView.findViewById(R.id.test_question);
        descriptionView = rootView.findViewById(R.id.description_test);
        answerGroup = rootView.findViewById(R.id.answer_radio_group);
        // Hides nothing itself; the button becomes visible as soon as any answer is checked. This
        // lambda runs only on a later check, after actionButton has been assigned on the next
        // line.
        answerGroup.setOnCheckedChangeListener((group, checkedId) -> actionButton.setVisibility(View.VISIBLE));
        actionButton = rootView.findViewById(R.id.answer_check_next_finish_button);
        actionButton.setOnClickListener(this::onActionClicked);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.test_timer, menu);
        // The chronometer is the action view of the menu item, so it shows in the toolbar.
        timer = (Chronometer) menu.findItem(R.id.timer).getActionView();
        timer.setPadding(0, 0, 8, 0);
        timer.setFormat("Витрачено часу: %s");
        // The base is the moment the menu is built, so elapsed time is counted from then, and
        // rebuilding the menu restarts it.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the view model already has a current card, that card is shown again and nothing is
        // reloaded.
        if (viewModel.currentCard != null) {
            showQuestion(viewModel.currentCard);
            return;
        }
        setLoading(true);
        // Reads "theme_id" from the fragment arguments, runs the query on the IO scheduler and
        // delivers the cards on the main thread.
        viewModel.repository.database.questionWithAnswersDao().getUnusedWithAnswersByTheme(getArguments().getInt("theme_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<QuestionWithAnswers>>() {
                    @Override
                    public void onSuccess(List<QuestionWithAnswers> cards) {
                        viewModel.setCards(cards);
                        setLoading(false);
                        // nextCard moves the counter from 0 to 1, so with ten cards the title
                        // reads "Питання 1 з 10".
                        showQuestion(viewModel.nextCard());
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Loading errors are ignored, as in the other test screens.
                    }
                });
    }

    private void onActionClicked(View button) {
        // Chooses the step from the label shown on the button. The check, next and finish strings
        // must lowercase to exactly these literals, or a click does nothing.
        switch (((Button) button).getText().toString().toLowerCase()) {
            case "відповісти":
                // The button appears only after a check, so a checked id exists when this runs.
                RadioButton chosen = rootView.findViewById(answerGroup.getCheckedRadioButtonId());
                boolean correct = viewModel.isCorrectAnswer(chosen.getText().toString());
                // Counts the answer and writes it to history before the theme counters are
                // changed.
                viewModel.recordAnswer(correct);
                if (correct) {
                    viewModel.incrementCorrectCount(viewModel.currentCard.question.tId);
                } else {
                    // A wrong answer goes to the mistakes list and raises the theme's wrong count.
                    // A right answer raises only the right count.
                    viewModel.saveCard(viewModel.currentCard.question);
                    viewModel.incrementWrongCount(viewModel.currentCard.question.tId);
                }
                // The chosen answer turns right or wrong. The loop below then also marks every
                // correct answer, so a wrong choice shows both colours.
                chosen.setBackgroundDrawable(getResources().getDrawable(correct ? R.drawable.answer_button_true : R.drawable.answer_button_wrong));
                for (int i = 0; i < answerGroup.getChildCount(); i++) {
                    RadioButton answer = (RadioButton) answerGroup.getChildAt(i);
                    // Disabled so the answer cannot change once checked.
                    answer.setEnabled(false);
                    if (viewModel.isCorrectAnswer(answer.getText().toString()))
                        answer.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_button_true));
                }
                descriptionView.setVisibility(View.VISIBLE);
                // hasCards is false once every card has been handed out, for example after the
                // tenth of ten, so the label switches to finish.
                actionButton.setText(viewModel.hasCards() ? R.string.next : R.string.finish);
                break;
            case "наступне":
                showQuestion(viewModel.nextCard());
                break;
            case "завершити":
                ((GeneralSkillsActivity) getActivity()).showResult(getResultText());
                break;
        }
    }

    private void showQuestion(QuestionWithAnswers card) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(viewModel.getProgressText());
        questionView.setText(card.question.question);
        answerGroup.clearCheck();
        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            RadioButton answer = (RadioButton) answerGroup.getChildAt(i);
            answer.setEnabled(true);
            answer.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_radio_button_states));
            // Answers fill the radio buttons by position, so a card needs at least as many answers
            // as the group has buttons.
            answer.setText(card.answers.get(i).text);
        }
        actionButton.setText(R.string.check);
        actionButton.setVisibility(View.INVISIBLE);
        descriptionView.setText(card.question.description);
        // The explanation stays hidden until the answer has been checked.
        descriptionView.setVisibility(View.GONE);
    }

    private void setLoading(boolean loading) {
        // While loading, only the progress bar shows. Afterwards, only the question container
        // shows.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        container.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /** The right and wrong counts and the time spent. */
    public String getResultText() {
        // Whole seconds since the timer base. For example, 3725 seconds is formatted as 1 h, 2 min
        // and 5 s.
        long seconds = (SystemClock.elapsedRealtime() - timer.getBase()) / 1000;
        return getResources().getString(R.string.result_list_dialog, viewModel.correctCount, viewModel.incorrectCount)
                + getResources().getString(R.string.result_list_dialog_time, seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
