/*
 * Shows the general-skills theme list and sends a tapped theme either to a billing query or to a
 * ThemeTestFragment. The constructor fixes the click listener, onCreateView builds the adapter and
 * list around it, and onActivityCreated then feeds that adapter each themes list emitted by
 * SummaryViewModel. Taps count only while the fragment is at least STARTED and the host is a
 * GeneralSkillsActivity. showLoading swaps the progress bar and the list container, so it needs
 * the views found in onCreateView.
 */
package com.ixmera.prosecutorstest.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmera.prosecutorstest.GeneralSkillsActivity;
import com.ixmera.prosecutorstest.R;
import com.ixmera.prosecutorstest.adapters.ThemeAdapter;
import com.ixmera.prosecutorstest.room.RoomEntities.Theme;
import com.ixmera.prosecutorstest.viewmodel.SummaryViewModel;

import java.util.List;

public final class GeneralSkillsFragment extends Fragment {

    /**
     * Rebuilt in every onCreateView. The observer reads this field on each emission, so new lists
     * always reach the adapter of the current view.
     */
    ThemeAdapter adapter;
    /**
     * Bound once in the constructor. Each adapter built later gets the same listener.
     */
    private final ThemeClickListener itemClickListener;
    private ProgressBar progressBar;
    private ConstraintLayout listContainer;

    public GeneralSkillsFragment() {
        itemClickListener = this::onGeneralThemeSelected;
    }

    private void onGeneralThemeSelected(Theme theme) {
        // Taps that arrive below STARTED are dropped, so no billing query or fragment transaction
        // starts from a stopped screen.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
        // The cast assumes this fragment is hosted only by GeneralSkillsActivity.
        GeneralSkillsActivity activity = (GeneralSkillsActivity) getActivity();
            // Buyers of any attestation get the discounted product
            if (!activity.accessGranted && (theme.id != 1))
                if (activity.prosecutorsAttestationBought || activity.sapAttestationBought || activity.fourthAttestationBought || activity.regionalAttestationBought) {
                    // The discount SKU is queried when at least one of the four attestation flags
                    // is set. With none set, the query uses general_skills.
                    activity.billingManager.querySkuDetails("general_skills_discount", activity.productIds, activity);
                } else {
                    activity.billingManager.querySkuDetails("general_skills", activity.productIds, activity);
                }
            else {
                // This else pairs with the outer if, so it runs when access is granted or the
                // theme id is 1. For example, theme 1 opens even without a purchase.
                int id = theme.id;
                String themeName = theme.theme;
                // The theme id and name travel to the test screen as arguments under the keys
                // theme_id and theme.
                ThemeTestFragment fragment = new ThemeTestFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("theme_id", id);
                bundle.putString("theme", themeName);
                fragment.setArguments(bundle);
                // The list is replaced inside general_skills_container, and the back stack entry
                // lets Back return to it.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.general_skills_container, fragment).addToBackStack(null).commit();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.themes_general_skills, container, false);
        progressBar = view.findViewById(R.id.themes_general_skills_progress_bar);
        listContainer = view.findViewById(R.id.themes_list_general_skills_container);
        RecyclerView recyclerView = view.findViewById(R.id.themes_list_general_skills);
        adapter = new ThemeAdapter(itemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public final void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        listContainer.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment, so it outlives configuration changes along
        // with its themes data.
        SummaryViewModel summaryViewModel = ViewModelProviders.of(this).get(SummaryViewModel.class);

        // Each emitted list replaces the adapter's themes as a whole.
        summaryViewModel.themes.observe(this, new Observer<List<Theme>>() {
            public void onChanged(final List<Theme> data) {
                adapter.setThemes(data);
            }
        });
    }

}
