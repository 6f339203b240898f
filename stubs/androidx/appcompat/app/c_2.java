// Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated name c_2): a framework Activity. e() is its
// fragment manager, c() its delegate (c().a() the action bar). It keeps its fragments' view models across a
// configuration change in its non-configuration instance. Back pops the fragment back stack first, as the
// fragment activity does.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

public class c_2 extends Activity {
    private Map<String, Map<Class<?>, Object>> viewModelStores;

    public androidx.f.a.i e() {
        return new androidx.f.a.i(getFragmentManager());
    }

    public f c() {
        return new f(this);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Map<Class<?>, Object>> viewModelStores() {
        if (viewModelStores == null) {
            Object kept = getLastNonConfigurationInstance();
            viewModelStores = kept instanceof Map ? (Map<String, Map<Class<?>, Object>>) kept : new HashMap<>();
        }
        return viewModelStores;
    }

    /** The view models of the fragment known by this key, kept until the fragment is gone for good. */
    public Map<Class<?>, Object> viewModelStore(String key) {
        return viewModelStores().computeIfAbsent(key, k -> new HashMap<>());
    }

    public void clearViewModelStore(String key) {
        viewModelStores().remove(key);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragments = getFragmentManager();
        if (!fragments.isStateSaved() && fragments.popBackStackImmediate()) return;
        super.onBackPressed();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStores();
    }
}
