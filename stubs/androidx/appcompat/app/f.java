// Stand-in for androidx.appcompat.app.AppCompatDelegate (obfuscated name f): a() is getSupportActionBar, here the
// framework action bar of the activity.
package androidx.appcompat.app;

import android.app.Activity;

public class f {
    private final Activity activity;

    f(Activity activity) {
        this.activity = activity;
    }

    public a a() {
        return new a(activity.getActionBar());
    }
}
