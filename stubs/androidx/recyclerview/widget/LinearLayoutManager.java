// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the vertical list layout of a RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
    }

    public void scrollToPosition(int position) {
        // Dropped before setLayoutManager; the library keeps it pending.
        if (recyclerView != null) recyclerView.scrollToRow(position);
    }
}
