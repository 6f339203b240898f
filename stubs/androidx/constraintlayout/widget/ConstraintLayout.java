// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: a framework FrameLayout (the app's layouts give it
// one child that fills it).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Constraint attributes are ignored and children are placed by FrameLayout rules, unlike the
 * library, which positions them by their constraints.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
