/*
 * Shows a list of questions, each with all its answers, in a RecyclerView. The owner hands over a
 * whole list through setItems, which redraws every row. Each bind fills one inflated question_item
 * row with the question text and one text block built from the answers, and records the bound
 * index.
 */
package com.ixmera.prosecutorstest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmera.prosecutorstest.R;
import com.ixmera.prosecutorstest.TestModes;
import com.ixmera.prosecutorstest.room.QuestionWithAnswers;
import com.ixmera.prosecutorstest.room.RoomEntities.Answer;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per question with its answers. position is the last row bound, which the question list saves as its
 * scroll position.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {
    public int position;
    private List<QuestionWithAnswers> items = new ArrayList<>();

    public QuestionAdapter(TestModes.DatabaseMode mode) {
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes to it appear
     * only at the next bind. notifyDataSetChanged redraws every row because no finer change is
     * known.
     */
    public void setItems(List<QuestionWithAnswers> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        // Overwritten on every bind, in whatever order RecyclerView binds rows, so it holds the
        // index of the row bound most recently.
        this.position = position;
        QuestionWithAnswers item = items.get(position);
        holder.question.setText(item.question.question);
        StringBuilder answers = new StringBuilder();
        for (Answer answer : item.answers) {
            // A newline goes before every answer but the first, so two answers become "• a", a
            // line break, then "✓ b", with no trailing newline.
            if (answers.length() > 0) answers.append('\n');
            // Only a truth value of exactly 1 gets the check mark; 0 or any other value gets a
            // bullet.
            answers.append(answer.truth == 1 ? "✓ " : "• ").append(answer.text);
        }
        holder.answers.setText(answers);
    }

    /**
     * Finds the two TextViews once per inflated row, so each later bind only sets their text.
     */
    static final class QuestionHolder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView answers;

        QuestionHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question_text);
            answers = itemView.findViewById(R.id.question_answers);
        }
    }
}
