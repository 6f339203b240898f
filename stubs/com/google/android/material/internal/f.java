// Stand-in for com.google.android.material.internal.ThemeEnforcement (obfuscated name f): a(...) is
// obtainStyledAttributes, handed on to the framework.
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class f {
    private f() {
    }

    public static TypedArray a(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
