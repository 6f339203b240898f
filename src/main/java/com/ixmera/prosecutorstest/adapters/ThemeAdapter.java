/*
 * Lists themes by name in a RecyclerView and passes a tapped theme to the listener given at
 * construction. setThemes swaps in a whole new list and redraws all rows.
 */
package com.ixmera.prosecutorstest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmera.prosecutorstest.R;
import com.ixmera.prosecutorstest.room.RoomEntities.Theme;
import com.ixmera.prosecutorstest.test.ThemeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per theme, showing its name; a tap hands the theme to the listener.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {
    /**
     * Fixed for the adapter's life; every row reports to this one listener.
     */
    private final ThemeClickListener listener;
    private List<Theme> themes = new ArrayList<>();

    public ThemeAdapter(ThemeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list reference rather than a copy, then redraws every row.
     */
    public void setThemes(List<Theme> themes) {
        this.themes = themes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        Theme theme = themes.get(position);
        holder.name.setText(theme.theme);
        // The click listener is set again on every bind and captures the theme at this position. A
        // recycled row therefore reports the theme it shows now, not one it showed earlier.
        holder.itemView.setOnClickListener(v -> listener.onClick(theme));
    }

    static final class ThemeHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ThemeHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.theme_name);
        }
    }
}
