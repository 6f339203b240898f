// Stand-in for androidx.fragment.app.Fragment: a framework android.app.Fragment with a lifecycle for LiveData and
// view models that its activity keeps across a configuration change; requireActivity() is its AppCompatActivity.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;
import java.util.UUID;

public class Fragment extends android.app.Fragment implements LifecycleOwner {
    private static final String VIEW_MODEL_KEY = "androidx.fragment.app.Fragment:view_models";

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private String viewModelKey;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public AppCompatActivity requireActivity() {
        // Unlike androidx, whose requireActivity returns a FragmentActivity, this stub casts to
        // AppCompatActivity, so any other host activity throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    /** The view models of this fragment, kept by its activity across a configuration change. */
    public Map<Class<?>, Object> viewModels() {
        // Unlike androidx's ViewModelStore, view models here sit in an activity map under this
        // random key, saved in onSaveInstanceState and read back in onCreate.
        if (viewModelKey == null) viewModelKey = UUID.randomUUID().toString();
        return requireActivity().viewModelStore(viewModelKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) viewModelKey = savedInstanceState.getString(VIEW_MODEL_KEY);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public void onPause() {
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        Activity activity = getActivity();
        if (viewModelKey != null && activity instanceof AppCompatActivity && !activity.isChangingConfigurations()) {
            ((AppCompatActivity) activity).clearViewModelStore(viewModelKey);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModelKey != null) outState.putString(VIEW_MODEL_KEY, viewModelKey);
    }
}
