// Stand-in for androidx.recyclerview.widget.RecyclerView: a framework ScrollView holding a vertical LinearLayout with the
// rows of its adapter, bound in order as they come into view (built again whenever the adapter's data set changes).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are never recycled here: each bound row keeps its own view until the data set changes,
 * where the library reuses the views of rows that leave the screen.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private Adapter<?> adapter;
    /** The row that scrollToPosition asked for, until the list shows it at its top (or can scroll no further). */
    private int scrollRow = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        // Only links the manager for scrollToPosition; the rows are always laid out by this
        // vertical list, where the library lays them out through the layout manager.
        layoutManager.recyclerView = this;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.observable.views.remove(this);
        this.adapter = adapter;
        adapter.observable.views.add(this);
        fill();
    }

    /** A divider between the rows. */
    public void addItemDecoration(DividerItemDecoration decoration) {
        rows.setDividerDrawable(decoration.divider);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    void scrollToRow(int position) {
        scrollRow = adapter == null ? position : Math.min(position, adapter.getItemCount() - 1);
        requestLayout();
    }

    private void fill() {
        rows.removeAllViews();
        bindInView();
    }

    /** Binds the next rows while the asked-for row or the end of the bound rows is in view. */
    private void bindInView() {
        if (adapter == null || getHeight() == 0) return;
        int width = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        while (rows.getChildCount() < adapter.getItemCount() && (rows.getChildCount() <= scrollRow
                || (rows.getChildCount() == 0 ? 0 : rows.getMeasuredHeight()) <= getScrollY() + getHeight())) {
            rows.addView(adapter.createAndBind(rows, rows.getChildCount()));
            rows.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (scrollRow >= 0 && scrollRow < rows.getChildCount()) {
            boolean allBound = rows.getChildCount() == adapter.getItemCount();
            int top = rows.getChildAt(scrollRow).getTop();
            scrollTo(0, top);
            if (allBound || getScrollY() == top) scrollRow = -1;
        }
        bindInView();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        bindInView();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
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

    static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        /** Every list showing the adapter builds its rows again. */
        void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) view.fill();
        }
    }
}
