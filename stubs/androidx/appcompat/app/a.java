// Stand-in for androidx.appcompat.app.ActionBar (obfuscated name a): hands on to the framework android.app.ActionBar.
package androidx.appcompat.app;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setTitle(@StringRes) */
    public void a(int resId) {
        bar.setTitle(resId);
    }

    /** setTitle */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** getTitle */
    public CharSequence a() {
        return bar.getTitle();
    }
}
