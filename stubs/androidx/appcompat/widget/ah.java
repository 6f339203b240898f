// Stand-in for androidx.appcompat.widget.LinearLayoutCompat (obfuscated name ah): the framework LinearLayout.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ah extends LinearLayout {
    public ah(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
