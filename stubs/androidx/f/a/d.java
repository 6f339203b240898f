// Stand-in for androidx.fragment.app.Fragment (obfuscated name androidx.f.a.d): a framework android.app.Fragment whose
// callbacks are handed to the obfuscated overrides the app's fragments use, with a lifecycle for LiveData.
package androidx.f.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;
import java.util.UUID;

public class d extends Fragment implements LifecycleOwner {
    private static final String VIEW_MODEL_KEY = "androidx.f.a.d:view_models";

    /** The arguments (getArguments()). */
    public Bundle q;
    /** Has an options menu (setHasOptionsMenu), applied after a(Bundle) and by n(). */
    public boolean M;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private String viewModelKey;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        q = args;
    }

    /** setArguments */
    public void e(Bundle args) {
        setArguments(args);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void n() {
        setHasOptionsMenu(M);
    }

    /** getActivity */
    public androidx.appcompat.app.c_2 k() {
        return (androidx.appcompat.app.c_2) getActivity();
    }

    /** requireActivity */
    public androidx.appcompat.app.c_2 l() {
        androidx.appcompat.app.c_2 activity = k();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    /** getContext */
    public Context j() {
        return getContext();
    }

    /** getResources */
    public Resources m() {
        return getResources();
    }

    /** The view models of this fragment, kept by its activity across a configuration change. */
    public Map<Class<?>, Object> viewModels() {
        if (viewModelKey == null) viewModelKey = UUID.randomUUID().toString();
        return l().viewModelStore(viewModelKey);
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onActivityCreated */
    public void c(Bundle savedInstanceState) {
    }

    /** onViewStateRestored */
    public void h(Bundle savedInstanceState) {
    }

    /** onResume */
    public void p() {
    }

    /** onPause */
    public void q() {
    }

    /** onDestroyView: the fragment is left (replaced onto the back stack, removed, or its activity goes). */
    public void g() {
    }

    /** onSaveInstanceState */
    public void d(Bundle outState) {
    }

    /** onCreateOptionsMenu */
    public void a(Menu menu, MenuInflater inflater) {
    }

    /** onPrepareOptionsMenu */
    public void a(Menu menu) {
    }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) viewModelKey = savedInstanceState.getString(VIEW_MODEL_KEY);
        a(savedInstanceState);
        setHasOptionsMenu(M);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        h(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        p();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public void onPause() {
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        q();
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        g();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        Activity activity = getActivity();
        if (viewModelKey != null && activity instanceof androidx.appcompat.app.c_2 && !activity.isChangingConfigurations()) {
            ((androidx.appcompat.app.c_2) activity).clearViewModelStore(viewModelKey);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d(outState);
        if (viewModelKey != null) outState.putString(VIEW_MODEL_KEY, viewModelKey);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        a(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }
}
