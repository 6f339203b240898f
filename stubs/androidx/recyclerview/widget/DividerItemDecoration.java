// Stand-in for androidx.recyclerview.widget.DividerItemDecoration: the theme's list divider
// (android:listDivider) drawn between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class DividerItemDecoration {
    final Drawable divider;

    /**
     * Takes no orientation, unlike the library's constructor; the divider always goes between
     * vertical rows.
     */
    public DividerItemDecoration(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attributes.getDrawable(0);
        attributes.recycle();
    }
}
