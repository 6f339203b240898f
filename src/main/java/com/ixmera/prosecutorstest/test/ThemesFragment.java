/*
 * Shows the main themes list with a bottom navigation bar and an options menu, and routes every
 * action through the host MainActivity. A tapped theme opens a QuestionListFragment, or starts a
 * billing query for the full or discounted product when access is lacking. The start-test
 * navigation item applies a similar access check before opening TestFragment. onActivityCreated
 * shows an explanation dialog while the first-launch flag is set, then binds the themes LiveData
 * of HistoryViewModel to the adapter built in onCreateView.
 */
package com.ixmera.prosecutorstest.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixmera.prosecutorstest.MainActivity;
import com.ixmera.prosecutorstest.R;
import com.ixmera.prosecutorstest.TestModes;
import com.ixmera.prosecutorstest.adapters.ThemeAdapter;
import com.ixmera.prosecutorstest.room.RoomEntities.Theme;
import com.ixmera.prosecutorstest.viewmodel.HistoryViewModel;

public final class ThemesFragment extends Fragment {

    /**
     * Set in the constructor and handed to every adapter this fragment builds.
     */
    private final ThemeClickListener itemClickListener;
    ThemeAdapter adapter;
    /**
     * Read from shared preferences in onActivityCreated. It defaults to true when no value is
     * stored.
     */
    private boolean firstLaunch;
    private ProgressBar progressBar;
    private ConstraintLayout listContainer;

    public ThemesFragment() {
        itemClickListener = this::onThemeSelected;
    }

    private void onThemeSelected(Theme theme) {
        // Taps below STARTED are ignored, so no purchase flow or fragment replacement starts from
        // a stopped screen.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            MainActivity activity = (MainActivity) getActivity();
            // Only theme 1 is open without access, unless the database mode is free
            if (!activity.hasAccess && (theme.id != 1) && activity.databaseMode != TestModes.DatabaseMode.FREE) {
                // The discounted product is chosen only when the PR test was bought and
                // discountProductId is not an empty string. Otherwise the full productId is
                // queried.
                if (activity.isAccessToPRtestPurchased && !TextUtils.equals(activity.discountProductId, ""))
                    activity.billingManager.querySkuDetails(activity.discountProductId, activity.productIds, activity);
                else
                    activity.billingManager.querySkuDetails(activity.productId, activity.productIds, activity);
            } else {
                // Reached when the user has access, the theme id is 1, or the database mode is
                // FREE.
                int id = theme.id;
                String themeName = theme.theme;
                QuestionListFragment fragment = new QuestionListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("theme_id", id);
                bundle.putString("theme", themeName);
                fragment.setArguments(bundle);
                // The fragment swap is left to MainActivity.replaceFragment, so this fragment
                // manages no transaction itself.
                activity.replaceFragment(fragment);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.themes_main_fragment, container, false);
        progressBar = view.findViewById(R.id.themes_progress_bar);
        listContainer = view.findViewById(R.id.themes_list_container);
        BottomNavigationView navigation = view.findViewById(R.id.themes_bottom_nav_menu);
        // navigationListener is a field initializer, which runs before the constructor body, so it
        // is already set by the time onCreateView runs.
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        RecyclerView recyclerView = view.findViewById(R.id.themes_list);
        // The adapter is rebuilt with each view. Themes reach it only through the observer
        // registered in onActivityCreated.
        adapter = new ThemeAdapter(itemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // The divider decoration takes its drawable from the RecyclerView's own context.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the themes menu, which carries the user_results item handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.themes_fragment_menu, menu);
    }

    public final void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        listContainer.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handled items return true to consume the event. Any other id falls through to the
        // superclass.
        switch (menuItem.getItemId()) {
            case R.id.user_results:
                MainActivity activity = (MainActivity) getActivity();
                activity.replaceFragment(new UserResultsFragment());
                return true;
            case android.R.id.home:
                // activity was declared in the user_results case, but a switch shares one scope,
                // so this case must assign it before use.
                activity = (MainActivity) getActivity();
                activity.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is stored per fragment, under the key ThemesFragment in first_launch_prefs.
        SharedPreferences preferences = getActivity().getSharedPreferences("first_launch_prefs", Context.MODE_PRIVATE);
        firstLaunch = preferences.getBoolean("ThemesFragment", true);
        if (firstLaunch)
            ((MainActivity) getActivity()).showExplainDialog(R.string.explain_dialog_theme_message, "ThemesFragment");
        HistoryViewModel historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        // Lazily take the themes from the repository on first use
        if (historyViewModel.themes == null) {
            historyViewModel.themes = historyViewModel.repository.allItems;
        }
        // Every emission of the themes list is handed to the adapter as a whole, by one observer
        // even when the view comes back from the back stack.
        historyViewModel.themes.removeObservers(this);
        historyViewModel.themes.observe(this, data -> adapter.setThemes(data));
    }

    /**
     * Each handled item returns true, even when the lifecycle check skips the action, so the
     * bottom bar still shows it as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        public final boolean onNavigationItemSelected(MenuItem item) {
            MainActivity activity;
            switch (item.getItemId()) {
                case R.id.action_start_test:
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        activity = (MainActivity) getActivity();
                        // With access the test opens directly. Without it, the same product choice
                        // as in onThemeSelected applies, but the theme id and database mode are
                        // not checked here.
                        if (activity.hasAccess)
                            activity.replaceFragment(new TestFragment());
                        else if (activity.isAccessToPRtestPurchased && !TextUtils.equals(activity.discountProductId, ""))
                            activity.billingManager.querySkuDetails(activity.discountProductId, activity.productIds, activity);
                        else
                            activity.billingManager.querySkuDetails(activity.productId, activity.productIds, activity);
                    }
                    return true;
                case R.id.action_start_work_on_the_mistakes:
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                        ((MainActivity) getActivity()).showMistakesTest(0);
                    return true;
                case R.id.action_start_history:
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                        ((MainActivity) getActivity()).replaceFragment(new HistoryFragment());
                    return true;
            }
            // Unknown item ids return false, so the bottom bar does not select them.
            return false;
        }
    };
}
