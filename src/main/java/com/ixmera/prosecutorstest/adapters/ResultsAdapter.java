/*
 * Shows one row per theme with its name and its right and wrong answer totals. The rows come from
 * a public list field that the owner fills; the adapter never changes that list or notifies by
 * itself.
 */
package com.ixmera.prosecutorstest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmera.prosecutorstest.R;
import com.ixmera.prosecutorstest.room.RoomEntities.Theme;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per theme with its right and wrong answer counts. The owner sets results and calls notifyDataSetChanged.
 */
public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultHolder> {
    /**
     * Starts empty, so the list shows no rows and getItemCount returns 0 before the owner assigns
     * results.
     */
    public List<Theme> results = new ArrayList<>();

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        Theme theme = results.get(position);
        holder.theme.setText(theme.theme);
        // trueCount fills the first slot of result_item_counts and falseCount the second. The
        // resources come from the row's own view, so the adapter keeps no Context.
        holder.counts.setText(holder.itemView.getResources().getString(R.string.result_item_counts, theme.trueCount, theme.falseCount));
    }

    /**
     * Holds the row's two TextViews, found once when the row is inflated.
     */
    static final class ResultHolder extends RecyclerView.ViewHolder {
        final TextView theme;
        final TextView counts;

        ResultHolder(View itemView) {
            super(itemView);
            theme = itemView.findViewById(R.id.result_theme);
            counts = itemView.findViewById(R.id.result_counts);
        }
    }
}
