// Stand-in for androidx.appcompat.app.AppCompatActivity: a framework Activity with a fragment manager and an action
// bar over the framework ones. It keeps its fragments' view models across a configuration change in its
// non-configuration instance. Back pops the fragment back stack first, as the fragment activity does.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

public class AppCompatActivity extends Activity {
    private Map<String, Map<Class<?>, Object>> viewModelStores;

    public androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        return new androidx.fragment.app.FragmentManager(getFragmentManager());
    }

    /**
     * Wraps the framework bar in a new object on each call, even when getActionBar() gives null,
     * unlike AppCompat, which returns null when there is no action bar.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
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
