/*
 * Lists per-theme results from DashboardViewModel and lets a menu item switch between two sources:
 * getResults while descending is true and getSummaries while it is false. observeResults keeps one
 * source observed at a time. Each emission replaces the adapter's list, refreshes it and hides the
 * progress bar. The flag is saved under order in onSaveInstanceState and read back in
 * onActivityCreated, and onPrepareOptionsMenu titles the order item from the flag.
 */
package com.ixmera.prosecutorstest.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmera.prosecutorstest.MainActivity;
import com.ixmera.prosecutorstest.R;
import com.ixmera.prosecutorstest.adapters.ResultsAdapter;
import com.ixmera.prosecutorstest.room.RoomEntities.Theme;
import com.ixmera.prosecutorstest.viewmodel.DashboardViewModel;

import java.util.List;

public final class UserResultsFragment extends Fragment {

    private ResultsAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private DashboardViewModel viewModel;
    /**
     * true selects viewModel.getResults() and false selects viewModel.getSummaries().
     * onOptionsItemSelected flips it after each switch.
     */
    private boolean descending;
    /**
     * The source currently observed. It stays null until the first observeResults call.
     */
    private LiveData<List<Theme>> results;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_results_fragment, container, false);
        recyclerView = view.findViewById(R.id.user_result_list);
        adapter = new ResultsAdapter();
        progressBar = view.findViewById(R.id.user_result_progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setAdapter(adapter);
        // The list stays hidden behind the progress bar until the first emission calls
        // showLoading(false).
        showLoading(true);
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Defaults to descending. onActivityCreated replaces it with the saved value when a saved state
        // exists.
        descending = true;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.user_results_order_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        if (descending)
            menu.findItem(R.id.user_results_order).setTitle(R.string.user_results_order_false);
        else
            menu.findItem(R.id.user_results_order).setTitle(R.string.user_results_order_true);
        super.onPrepareOptionsMenu(menu);
    }

    public final void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.user_results_order:
                // Trace: descending true, a tap observes getSummaries and sets false, and the next
                // tap observes getResults and sets true again.
                showLoading(true);
                if (!descending) {
                    observeResults(viewModel.getResults());
                    descending = true;
                } else {
                    observeResults(viewModel.getSummaries());
                    descending = false;
                }
                return true;
            case android.R.id.home:
                MainActivity activity = (MainActivity) getActivity();
                activity.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        // "order" is the key written in onSaveInstanceState, so the chosen order survives recreation.
        if (savedInstanceState != null)
            descending = savedInstanceState.getBoolean("order");
        // The first observation uses the restored or default flag, so true, the default, starts
        // with getResults.
        observeResults(descending ? viewModel.getResults() : viewModel.getSummaries());
    }

    private void observeResults(LiveData<List<Theme>> results) {
        // Only the chosen source stays observed, so the other one's lists no longer reach the adapter.
        if (this.results != null)
            this.results.removeObservers(this);
        this.results = results;
        // The observer is tied to this fragment's lifecycle, so it stops receiving lists once the
        // fragment is destroyed.
        results.observe(this, new Observer<List<Theme>>() {
            @Override
            public void onChanged(List<Theme> data) {
                // The whole list is swapped in, so notifyDataSetChanged redraws every row.
                adapter.results = data;
                adapter.notifyDataSetChanged();
                showLoading(false);
            }
        });
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the current order so onActivityCreated can pick the same source after recreation.
        outState.putBoolean("order", descending);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
