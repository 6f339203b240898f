/*
 * Runs a quiz over one theme, or over one variant of it, and remembers where the user stopped. The
 * arguments carry the theme id and a variant keyed by that id. The first load goes through the
 * QuizViewModel, which holds the cards, the current card and the counts across a rebuilt view.
 * Checking an answer also updates per-theme right and wrong counts and saves wrongly answered
 * cards. Each shown question's id is written through the activity under the theme id. The action
 * button's caption drives check, next and finish, and view state plus chronometer time pass
 * through the saved bundle.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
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
 * Quiz screen for one theme, optionally limited to one variant. It also records per-question right
 * and wrong counts and the id of the last shown question.
 */
public final class ResumableThemeTestFragment extends Fragment implements Summarizable {
    /**
     * Assigned in onCreate and scoped to this fragment, so its current card survives a
     * configuration change. onActivityCreated and onViewStateRestored use that card to tell a
     * restore from a fresh start.
     */
    QuizViewModel viewModel;
    private LinearLayout container;
    private TextView questionView;
    private TextView descriptionView;
    private RadioGroup answerGroup;
    private Chronometer timer;
    private ProgressBar progressBar;
    View rootView;
    /**
     * The action button's caption is the state of the quiz step and is saved and restored as text.
     */
    Button actionButton;
    /**
     * Time already spent before the chronometer's current base. onPause sets it,
     * onViewStateRestored reloads it, and every base is computed from it.
     */
    private long elapsedMillis = 0L;
    private int themeId;
    /**
     * 0 selects every unused card of the theme. Any other value is passed to the range query
     * together with the theme id.
     */
    private int variant;


    /**
     * Both values go into the arguments bundle so they survive recreation of the fragment.
     */
    public static ResumableThemeTestFragment newInstance(int themeId, int variant) {
        ResumableThemeTestFragment fragment = new ResumableThemeTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_THEME_ID", themeId);
        // The variant is stored under the theme id as a text key, for example key "7" for theme 7.
        // onCreate reads it back the same way.
        bundle.putInt(String.valueOf(themeId), variant);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Uses the same layout as the mistakes screen, so the view ids below are shared between
        // the two.
        rootView = inflater.inflate(R.layout.test_fragment, parent, false);

        progressBar = rootView.findViewById(R.id.test_progress_bar);

        container = rootView.findViewById(R.id.test_container);

        answerGroup = rootView.findViewById(R.id.answer_radio_group);
        // Any selection change, including the one fired by clearCheck, reveals the action button.
        answerGroup.setOnCheckedChangeListener((radioGroup, i) -> showActionButton(radioGroup, i));

        actionButton = rootView.findViewById(R.id.answer_check_next_finish_button);
        actionButton.setOnClickListener(checkClickListener);

        questionView = rootView.findViewById(R.id.test_question);
        descriptionView = rootView.findViewById(R.id.description_test);

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu runs, since that is the only place the chronometer is
        // created and started.
        setHasOptionsMenu(true);

        Bundle arguments = getArguments();
        this.themeId = arguments.getInt("KEY_THEME_ID");
        // themeId must be read first because it forms the key for the variant.
        this.variant = arguments.getInt(String.valueOf(themeId));

        // Later callbacks depend on this instance, so they must not run before onCreate.
        viewModel = ViewModelProviders.of(this).get(QuizViewModel.class);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.test_timer, menu);

        // The chronometer is the menu item's action view and exists only after the menu is
        // inflated, which is why onPause and onResume test it for null.
        timer = (Chronometer) menu.findItem(R.id.timer).getActionView();
        timer.setPadding(0, 0, 8, 0);
        timer.setFormat("Витрачено часу: %s");
        // Setting the base back by elapsedMillis makes the display count on from time already
        // spent. For example, 90000 ms starts the display at 1:30 instead of zero.
        timer.setBase(SystemClock.elapsedRealtime() - elapsedMillis);
        timer.start();
    }

    /**
     * The parameters are unused; showing the button is the only effect.
     */
    private void showActionButton(RadioGroup answerGroup, int i) {
        actionButton.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // The button's label decides whether to check, go to the next question or finish.
            switch (((Button) view).getText().toString().toLowerCase()) {
                // Each case must equal the lowercased text of the check, next and finish strings
                // set on this button. A label that lowercases to anything else makes the click do
                // nothing.
                case "відповісти":
                    // A checked id is expected here, because the action button becomes visible
                    // only through the selection listener.
                    int checkedId = answerGroup
                            .getCheckedRadioButtonId();
                    final RadioButton answerButton = rootView
                            .findViewById(checkedId);
                    // The chosen answer is judged by its text, not by its position.
                    if (viewModel.isCorrectAnswer(answerButton.getText().toString())) {

                        viewModel.recordAnswer(true);
                        // A correct answer also counts toward the question's theme.
                        viewModel.incrementCorrectCount(viewModel.currentCard.question.tId);

                        answerButton.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.answer_button_true));
                    } else {

                        viewModel.recordAnswer(false);
                        // A wrong answer saves the card and counts against the question's theme.
                        viewModel.saveCard(viewModel.currentCard.question);
                        viewModel.incrementWrongCount(viewModel.currentCard.question.tId);

                        answerButton.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.answer_button_wrong));
                    }
                    // showAnswers disables every answer, so the choice cannot change after
                    // checking. hasCards then decides whether the label becomes next or finish.
                    showAnswers();
                    if (viewModel.hasCards()) {
                        actionButton.setText(getResources().getString(R.string.next));
                    } else {
                        actionButton.setText(getResources().getString(R.string.finish));
                    }
                    break;

                case "наступне":
                    // nextCard moves the view model to the following card, and showQuestion then
                    // saves that card's id as the resume position.
                    QuestionWithAnswers currentCard = viewModel.nextCard();
                    showQuestion(currentCard);

                    break;
                case "завершити":
                    ((MainActivity) getActivity()).showResultDialog(getSummary());
                    break;
            }

        }
    };

    @Override
    public final String getSummary() {
        // Integer division drops the milliseconds. For example, 125400 ms since the base gives 125
        // s, so hours 0, seconds 5, minutes 2.
        long elapsedTimeSeconds = (SystemClock.elapsedRealtime() - timer.getBase()) / 1000;

        // Subtracting the remainder first makes the division exact, which gives the same whole
        // hours as plain integer division by 3600.
        long allHours = (elapsedTimeSeconds - (elapsedTimeSeconds%3600)) / 3600;

        long allSeconds = elapsedTimeSeconds % 60;

        long allMinutes = (elapsedTimeSeconds % 3600)/60;

        String elapsedTime = getResources().getString(R.string.result_list_dialog_time, allHours, allMinutes, allSeconds);

        // Average time per answer; zero when nothing was answered.
        int countAnswers = viewModel.incorrectCount+viewModel.correctCount;
        // average holds the hours part of the per-answer time. It starts at 0 so the zero-answer
        // case needs no hours branch.
        long average = 0L;
        long averageSeconds;
        long averageMinutes;
        if (countAnswers != 0) {
            // Integer division per answer. For example, 300 s over 4 answers gives 75 s, so 0
            // hours, 1 minute, 15 seconds.
            long elapsedAverage = elapsedTimeSeconds/countAnswers;
            average = (elapsedAverage - (elapsedAverage%3600)) / 3600;
            averageSeconds = elapsedAverage % 60;
            averageMinutes = (elapsedAverage % 3600)/60;
        } else {
            averageMinutes = 0L;
            averageSeconds = 0L;
        }
        // The per-answer time is split the same way as the total and appended after it.
        elapsedTime += getResources().getString(R.string.result_list_dialog_time2, average, averageMinutes, averageSeconds);


        // The counts text comes first, followed by the total time and then the average time.
        String summary = getResources().getString(R.string.result_list_dialog, viewModel.correctCount, viewModel.incorrectCount);
        summary += elapsedTime;

        return summary;
    }


    public final void showQuestion(QuestionWithAnswers question) {
        MainActivity main = (MainActivity) getActivity();
        // The title shows the view model's progress text and is refreshed for every card.
        main.setActionBarTitle(viewModel.getProgressText());

        questionView.setText(question.question.question);

        // clearCheck fires the checked-change listener, which makes the action button visible. It
        // must stay before the setVisibility(INVISIBLE) below so the button stays hidden until a
        // new answer is picked.
        this.answerGroup.clearCheck();
        // Undoes showAnswers: every button is enabled again and gets back its neutral state
        // background.
        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            RadioButton answersButton = (RadioButton) answerGroup.getChildAt(i);

            answersButton.setEnabled(true);


            answersButton.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.answer_radio_button_states));
        }
        this.actionButton.setText(getResources().getString(R.string.check));
        this.actionButton.setVisibility(View.INVISIBLE);

        this.descriptionView.setVisibility(View.GONE);
        // The explanation is filled in now but stays hidden until showAnswers makes it visible.
        this.descriptionView.setText(question.question.description);

        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            RadioButton answersButton = (RadioButton) answerGroup.getChildAt(i);
            // question.answers must hold at least one entry per radio button in the group, or
            // get(i) throws.
            answersButton.setText(question.answers.get(i).text);
            answersButton.setVisibility(View.VISIBLE);
        }

        // The id of the view model's current card is saved under the theme id as key, the same
        // text key form used for the variant argument.
        main.saveInt(String.valueOf(this.themeId), viewModel.currentCard.question.id);
    }

    public final void setLoading(boolean value) {
        // The progress bar and the question container are never visible together.
        progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
        container.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes through the activity's back handling. Every other item goes to super.
        if (item.getItemId() == android.R.id.home) {
            MainActivity main = (MainActivity) getActivity();
            main.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Disables every answer and marks each one whose text passes isCorrectAnswer. Answers with
     * identical text get the same mark.
     */
    public final void showAnswers() {

        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            RadioButton answersButton = (RadioButton) answerGroup.getChildAt(i);

            // Disabling all buttons also keeps the selection from changing, so the listener cannot
            // fire again for this question.
            answersButton.setEnabled(false);

            if (viewModel.isCorrectAnswer(answersButton.getText().toString())) {
                answersButton.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.answer_button_true));
            }
        }
        // The question's explanation is shown only after checking.
        descriptionView.setVisibility(View.VISIBLE);

    }



    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Copied from the activity before the cards are requested below.
        viewModel.databaseMode = ((MainActivity) requireActivity()).databaseMode;

        // Cards load only on a fresh start, meaning no current card and no saved bundle.
        if(viewModel.currentCard == null && savedInstanceState == null) {
            // The spinner stays up until onSuccess switches back to the question container.
            setLoading(true);
            int loadVariant = this.variant;
            // Variant 0 loads every card of the theme. Any other value loads only that variant.
            if (loadVariant == 0) {
                // Variant 0 queries the theme's unused cards. Otherwise getWithAnswersRange is
                // queried with the theme and the variant.
                viewModel.repository.database.questionWithAnswersDao().getUnusedWithAnswersByTheme(this.themeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<List<QuestionWithAnswers>>() {
                            @Override
                            public final void onSuccess(List<QuestionWithAnswers> cards) {

                                // setCards must come before nextCard, which supplies the first
                                // card and sets the current card that showQuestion saves.
                                viewModel.setCards(cards);


                                QuestionWithAnswers firstCard = viewModel.nextCard();


                                setLoading(false);
                                showQuestion(firstCard);
                            }

                            @Override
                            public final void onError(Throwable error) {
                                // Loading errors are ignored.
                            }
                        });
            } else {
                // Same handling as the whole-theme branch, but over the range selected by the
                // variant.
                viewModel.repository.database.questionWithAnswersDao().getWithAnswersRange(this.themeId, loadVariant)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<List<QuestionWithAnswers>>() {
                            @Override
                            public final void onSuccess(List<QuestionWithAnswers> cards) {

                                viewModel.setCards(cards);


                                QuestionWithAnswers firstCard = viewModel.nextCard();


                                setLoading(false);
                                showQuestion(firstCard);
                            }

                            @Override
                            public final void onError(Throwable error) {
                                // Loading errors are ignored.
                            }
                        });
            }
        } else if (viewModel.currentCard == null && savedInstanceState != null) {
            // The test state was lost, so leave this screen.
            ((AppCompatActivity) getActivity()).getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

        // The per-button keys below include the view id, so onViewStateRestored can restore only into buttons with
        // the same ids.
        outState.putString("question", questionView.getText().toString());
        // The description text is saved whether or not it is currently visible.
        outState.putString("description", descriptionView.getText().toString());
        outState.putString("mCheckNextFinish", actionButton.getText().toString());

        for (int i = 0; i < answerGroup.getChildCount(); i++) {
            RadioButton answersButton = (RadioButton) answerGroup.getChildAt(i);
            outState.putString("text" + answersButton.getId(), answersButton.getText().toString());
            outState.putBoolean("checked" + answersButton.getId(), answersButton.isChecked());
            outState.putInt("visibility" + answersButton.getId(),answersButton.getVisibility());
            outState.putBoolean("enable" + answersButton.getId(), answersButton.isEnabled());
        }

        outState.putInt("questionVisibility",descriptionView.getVisibility());
        outState.putInt("questionVisibility",descriptionView.getVisibility());

        // Stores the milliseconds shown so far. onViewStateRestored loads them into elapsedMillis, and the timer
        // base is rebuilt from that on restart.
        outState.putLong("time_set", timer == null ? elapsedMillis : (SystemClock.elapsedRealtime() - timer.getBase()));
        // The title holds the progress text set by showQuestion, so it is saved to be restored
        // without a new card.
        CharSequence title = ((MainActivity) getActivity()).getSupportActionBar().getTitle();
        outState.putCharSequence("app_bar_title", title);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Saved view state is applied only while the view model still holds a current card. The
        // bundle alone is not enough.
        if (savedInstanceState != null && viewModel.currentCard != null) {
            CharSequence title = savedInstanceState.getCharSequence("app_bar_title");
            ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);

            // onResume runs after this and builds the chronometer base from the restored value.
            elapsedMillis = savedInstanceState.getLong("time_set");

            String question = savedInstanceState.getString("question");
            this.questionView.setText(question);

            String checkNextFinish = savedInstanceState.getString("mCheckNextFinish");
            this.actionButton.setText(checkNextFinish);

            String description = savedInstanceState.getString("description");
            this.descriptionView.setText(description);

            // The description's visibility is stored under the questionVisibility key.
            int questionVisibility = savedInstanceState.getInt("questionVisibility");
            this.descriptionView.setVisibility(questionVisibility);

            for (int j = 0; j < answerGroup.getChildCount(); j++) {
                RadioButton answerButton = (RadioButton) answerGroup.getChildAt(j);

                // Text comes back first, because the background checks below judge each button by
                // its restored text.
                String text = savedInstanceState.getString("text" + answerButton.getId());
                answerButton.setText(text);

                boolean checked = savedInstanceState.getBoolean("checked" + answerButton.getId());
                // Checking a button fires the group's listener and shows the action button, whose
                // own visibility is not saved.
                answerButton.setChecked(checked);

                int visibility = savedInstanceState.getInt("visibility" + answerButton.getId());
                answerButton.setVisibility(visibility);

                boolean enable = savedInstanceState.getBoolean("enable" + answerButton.getId());
                // Enabled state is restored before the checks below, which use it to tell an
                // answered question from an open one.
                answerButton.setEnabled(enable);

                // Answered question: mark the chosen answer and the correct one again.
                if (!answerButton.isEnabled() && answerButton.isChecked()) {
                    if (!viewModel.isCorrectAnswer(answerButton.getText().toString())) {

                        answerButton.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.answer_button_wrong));
                    } else {

                        answerButton.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.answer_button_true));
                    }
                } else if (!answerButton.isEnabled() && !answerButton.isChecked()) {
                    if (viewModel.isCorrectAnswer(answerButton.getText().toString())) {

                        answerButton.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.answer_button_true));
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // timer is assigned only when the menu is inflated, so it can still be null here.
        if (timer != null) {
            // The base is shifted back by elapsedMillis, so the display continues from the time
            // saved in onPause or restored from the bundle.
            this.timer.setBase(SystemClock.elapsedRealtime() - elapsedMillis);
            this.timer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // timer is assigned only when the menu is inflated, so it can still be null here.
        if (timer != null) {
            timer.stop();
            // Keeps the milliseconds spent, so a later restart counts on from this point.
            elapsedMillis = SystemClock.elapsedRealtime() - timer.getBase();
        }
    }
}
