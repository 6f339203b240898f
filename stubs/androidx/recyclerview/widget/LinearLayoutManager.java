// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the vertical list layout of a RecyclerView.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    RecyclerView recyclerView;

    public void scrollToPosition(int position) {
        if (recyclerView != null) recyclerView.scrollToRow(position);
    }
}
