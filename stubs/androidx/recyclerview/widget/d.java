// Stand-in for androidx.recyclerview.widget.DividerItemDecoration (obfuscated name d): the theme's list divider
// (android:listDivider) drawn between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class d {
    final Drawable divider;

    public d(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attributes.getDrawable(0);
        attributes.recycle();
    }
}
