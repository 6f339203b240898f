// Stand-in for androidx.recyclerview.widget.RecyclerView: a framework ScrollView holding a vertical LinearLayout with a
// row for every item of its adapter (all rows present, built again whenever the adapter's data set changes).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.a.views.remove(this);
        this.adapter = adapter;
        adapter.a.views.add(this);
        fill();
    }

    /** addItemDecoration: a divider between the rows. */
    public void a(d decoration) {
        rows.setDividerDrawable(decoration.divider);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    void scrollToRow(int position) {
        post(() -> {
            View row = rows.getChildAt(Math.min(position, rows.getChildCount() - 1));
            if (row != null) scrollTo(0, row.getTop());
        });
    }

    private void fill() {
        rows.removeAllViews();
        if (adapter != null) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                rows.addView(adapter.createAndBind(rows, position));
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The adapter's observers; a.a() is notifyDataSetChanged. */
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        View createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, getItemViewType(position));
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        /** notifyChanged: every list showing the adapter builds its rows again. */
        public void a() {
            for (RecyclerView view : new ArrayList<>(views)) view.fill();
        }
    }
}
