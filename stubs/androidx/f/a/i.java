// Stand-in for androidx.fragment.app.FragmentManager (obfuscated name androidx.f.a.i): hands on to the framework
// android.app.FragmentManager of the activity.
package androidx.f.a;

import android.app.FragmentManager;

public class i {
    final FragmentManager manager;

    public i(FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentById */
    public d a(int id) {
        return (d) manager.findFragmentById(id);
    }

    /** findFragmentByTag */
    public d a(String tag) {
        return (d) manager.findFragmentByTag(tag);
    }

    /** beginTransaction */
    public o a() {
        return new o(manager.beginTransaction());
    }

    /** popBackStack */
    public void b() {
        manager.popBackStack();
    }
}
