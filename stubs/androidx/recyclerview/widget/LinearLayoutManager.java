// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the vertical list layout of a RecyclerView;
// c(int) is scrollToPosition.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    RecyclerView recyclerView;

    public void c(int position) {
        if (recyclerView != null) recyclerView.scrollToRow(position);
    }
}
