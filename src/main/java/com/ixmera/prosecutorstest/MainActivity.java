/*
 * Hosts one test mode chosen in StartActivity. onCreate reads the DatabaseMode extra, maps it to a
 * billing product id, switches the app database, settles the unlock flags and puts ThemesFragment
 * in the container. Screens then change through replaceFragment and the show methods, and each
 * dialog callback acts on whatever fragment is currently in R.id.container. The billing callbacks
 * onPurchasesQueried, onPurchasesUpdated and onAccessGranted set hasAccess and persist it in the
 * purchases preferences under productId. Progress ints go through saveInt and getSavedInt, which
 * use a separate preferences file for each mode.
 */
package com.ixmera.prosecutorstest;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.j;
import com.ixmera.prosecutorstest.billing.BillingManager;
import com.ixmera.prosecutorstest.billing.ProductIds;
import com.ixmera.prosecutorstest.billing.PurchaseListener;
import com.ixmera.prosecutorstest.test.QuestionListFragment;
import com.ixmera.prosecutorstest.test.Summarizable;
import com.ixmera.prosecutorstest.test.TestFragment;
import com.ixmera.prosecutorstest.test.HistoryTestFragment;
import com.ixmera.prosecutorstest.test.MistakesTestFragment;
import com.ixmera.prosecutorstest.test.ResumableThemeTestFragment;
import com.ixmera.prosecutorstest.test.ThemesFragment;
import com.ixmera.prosecutorstest.dialog.ChoiceDialog;
import com.ixmera.prosecutorstest.dialog.ConfirmDialog;
import com.ixmera.prosecutorstest.dialog.EmptyResultDialog;
import com.ixmera.prosecutorstest.dialog.ExplainDialog;
import com.ixmera.prosecutorstest.dialog.PurchaseDialog;
import com.ixmera.prosecutorstest.dialog.ResultDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity
        implements com.android.billingclient.api.b_2,
        PurchaseListener,
        ChoiceDialog.Listener,
        EmptyResultDialog.Listener,
        ConfirmDialog.Listener,
        ExplainDialog.Listener,
        PurchaseDialog.Listener,
        ResultDialog.Listener {

    /**
     * True when the current mode is unlocked; it is saved in the purchases preferences under
     * productId and carried across recreation in the state bundle as "access_key".
     */
    public boolean hasAccess = false;
    /**
     * Whether prosecutors_attestation is owned, whatever mode is open; in regional mode it makes
     * the purchase go to discountProductId.
     */
    public boolean isAccessToPRtestPurchased = false;
    public List<String> productIds = new ArrayList<>();
    /**
     * Billing product for databaseMode, set in onCreate; it is also the preferences key for the
     * unlock flag, even when the discount product was the one bought.
     */
    public String productId;
    public String discountProductId = "";
    public BillingManager billingManager;
    /**
     * Read from the "database_mode" extra; it selects the product, the database and the progress
     * preferences file.
     */
    public TestModes.DatabaseMode databaseMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Every launch in StartActivity puts this extra as a TestModes.DatabaseMode; the switch
        // below requires it to be non-null.
        databaseMode = (TestModes.DatabaseMode) getIntent().getSerializableExtra("database_mode");
        productIds.addAll(Arrays.asList(ProductIds.getProductIds()));
        String purchasesPrefsName = getResources().getString(R.string.purchases);
        // Maps the mode to its billing product; only the regional mode also gets a discount
        // product. GENERAL_SKILLS has no case because StartActivity sends that mode to
        // GeneralSkillsActivity.
        switch (databaseMode) {
            case PROSECUTORS_TEST:
                productId = "pr_test_local";
                break;
            case PROSECUTORS_TEST_NEW:
                productId = "prosecutors_attestation";
                break;
            case SAP_TEST:
                productId = "sap_attestation";
                break;
            case FOURTH_TEST:
                productId = "fourth_attestation";
                break;
            case PR_7:
                productId = "pr_7";
                break;
            case LAST:
                productId = "pr_last";
                break;
            case FREE:
                productId = "free";
                break;
            case OBL:
                productId = "obl_test";
                break;
            case GEN:
                productId = "gen_test";
                break;
            case DOBOR:
                productId = "dobor_test";
                break;
            case PROSECUTORS_TEST_REGIONAL:
                productId = "regional_attestation";
                discountProductId = "regional_attestation_discount";
                break;
            default:
                break;
        }

        ((BasicApp) getApplication()).switchDatabase(databaseMode);

        // On first creation the unlock flags come from the purchases preferences; on recreation
        // they come from the bundle written in onSaveInstanceState, so a grant held only in memory
        // is kept.
        if (savedInstanceState == null) {
            hasAccess = getSharedPreferences(purchasesPrefsName, MODE_PRIVATE).getBoolean(productId, false);
            if (databaseMode == TestModes.DatabaseMode.FREE) {
                // FREE is always unlocked, whatever the stored flag says.
                hasAccess = true;
            }
            // Read under the fixed key in every mode, so regional mode can choose the discount
            // product.
            isAccessToPRtestPurchased = getSharedPreferences(purchasesPrefsName, MODE_PRIVATE).getBoolean("prosecutors_attestation", false);
        } else {
            hasAccess = savedInstanceState.getBoolean("access_key");
            isAccessToPRtestPurchased = savedInstanceState.getBoolean("isAccessToPRtestPurchased");
        }

        // Created after hasAccess is settled; onPurchasesQueried does nothing once it is true.
        billingManager = new BillingManager(this, this);

        // After recreation the fragment manager restores the container's fragment itself.
        // ThemesFragment is added only to an empty container, because adding it again would stack
        // a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            ThemesFragment themesFragment = new ThemesFragment();
            // Added without the back stack, so back on this screen leaves the activity.
            getSupportFragmentManager().beginTransaction().add(R.id.container, themesFragment).commit();
        }
    }

    /**
     * Closes the offer dialog and opens billing for one product. In PROSECUTORS_TEST_REGIONAL with
     * isAccessToPRtestPurchased true that product is "regional_attestation_discount"; in every
     * other case it is productId, for example "sap_attestation" for SAP_TEST.
     */
    @Override
    public void onPurchaseRequested(androidx.fragment.app.DialogFragment dialog) {
        dialog.dismiss();
        // Owners of the prosecutors attestation buy the regional test at the discounted product
        if (databaseMode == TestModes.DatabaseMode.PROSECUTORS_TEST_REGIONAL && isAccessToPRtestPurchased) {
            billingManager.launchPurchaseFlow(discountProductId);
        } else {
            billingManager.launchPurchaseFlow(productId);
        }
    }

    /**
     * Writes false under the dialog's key in first_launch_prefs, then closes the dialog. apply()
     * makes the value visible in memory at once and writes it to disk later.
     */
    @Override
    public void onAcknowledged(androidx.fragment.app.DialogFragment dialog, String key) {
        SharedPreferences.Editor sharedPrefsEditor = getSharedPreferences("first_launch_prefs", MODE_PRIVATE).edit();
        sharedPrefsEditor.putBoolean(key, false);
        sharedPrefsEditor.apply();
        dialog.dismiss();
    }


    /**
     * Builds the offer text by filling purchase_dialog_pay_message with skuDetails.c(), d() and
     * b() in that order, then shows PurchaseDialog.
     */
    @Override
    public void onSkuDetailsLoaded(com.android.billingclient.api.l skuDetails) {
        PurchaseDialog purchaseDialog = PurchaseDialog.newInstance(getResources().getString(
                R.string.purchase_dialog_pay_message,
                skuDetails.c(),
                skuDetails.d(),
                skuDetails.b()));
        purchaseDialog.show(getSupportFragmentManager(), "ExplainDialog");
    }

    /**
     * Goes over the purchases reported by the billing query. Nothing happens once hasAccess is
     * true, so isAccessToPRtestPurchased is refreshed here only while the mode is locked.
     */
    @Override
    public void onPurchasesQueried(List<j> purchases) {
        if (!hasAccess) {
            for (j purchase : purchases) {
                // Either the full product or the discount product unlocks this mode; in both cases
                // the flag is saved under productId.
                if (TextUtils.equals(purchase.a(), productId) || TextUtils.equals(purchase.a(), discountProductId)
                ) {
                    // Purchase state 1 means purchased
                    if (purchase.c() == 1) {
                        // When d() is true the purchase is accepted at once; otherwise it goes to
                        // billingManager.handlePurchase and hasAccess stays false here.
                        if (purchase.d()) {
                            hasAccess = true;
                            savePurchase(true);
                            Toast.makeText(this, "Вам надано доступ до всіх розділів", Toast.LENGTH_SHORT).show();
                        } else {
                            billingManager.handlePurchase(purchase, this);
                        }
                    }
                } else if (TextUtils.equals(purchase.a(), "prosecutors_attestation")) {
                    // Reached only for products other than productId and discountProductId. In
                    // PROSECUTORS_TEST_NEW, where productId is prosecutors_attestation, the first
                    // branch takes that purchase instead.
                    if (purchase.c() == 1) {
                        isAccessToPRtestPurchased = true;
                    }
                }
            }
        }
    }

    /**
     * Each new purchase that matches productId or discountProductId shows the ThemesFragment
     * spinner and a "payment sent for processing" toast, then goes to handlePurchase.
     * onAccessGranted is where the spinner is turned off again.
     */
    @Override
    public void onPurchasesUpdated(List<j> purchases) {
        for (j purchase : purchases) {
            if (TextUtils.equals(purchase.a(), productId) || TextUtils.equals(purchase.a(), discountProductId)) {
                androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                // The spinner appears only when the themes list is the current screen; a test
                // fragment in the container is left alone.
                if (fragment instanceof ThemesFragment) {
                    ((ThemesFragment) fragment).showLoading(true);
                }
                Toast.makeText(this, "Платіж надіслано на опрацювання", Toast.LENGTH_SHORT).show();
                billingManager.handlePurchase(purchase, this);
            }
        }
    }

    @Override
    public void onPurchaseCancelled(androidx.fragment.app.DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDeclined(androidx.fragment.app.DialogFragment dialog) {
        dialog.dismiss();
    }

    /**
     * Unlocks the mode, hides the spinner shown in onPurchasesUpdated and persists the flag, so
     * the next onCreate reads it from preferences.
     */
    @Override
    public void onAccessGranted() {
        hasAccess = true;
        androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof ThemesFragment) {
            ((ThemesFragment) fragment).showLoading(false);
        }
        Toast.makeText(this, "Вам надано доступ до всіх розділів", Toast.LENGTH_SHORT).show();
        savePurchase(hasAccess);
    }

    /**
     * These keys must match the ones read in the recreation branch of onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("access_key", hasAccess);
        outState.putBoolean("isAccessToPRtestPurchased", isAccessToPRtestPurchased);
    }

    /**
     * Pops the screen added by replaceFragment, which returns to the one beneath, and restores the
     * default title.
     */
    @Override
    public void onResultDismissed(androidx.fragment.app.DialogFragment dialog) {
        getSupportFragmentManager().popBackStack();
        dialog.dismiss();
        getSupportActionBar().setTitle(R.string.app_name);
    }

    /**
     * Leaves the current screen the same way as onResultDismissed.
     */
    @Override
    public void onDismissed(androidx.fragment.app.DialogFragment dialog) {
        getSupportFragmentManager().popBackStack();
        dialog.dismiss();
        getSupportActionBar().setTitle(R.string.app_name);
    }

    /**
     * Acts on the fragment in the container. A Summarizable test ends with its summary shown in a
     * ResultDialog. On QuestionListFragment the theme starts over at 0 instead of the saved
     * position, so confirming on the list for theme 3 opens ResumableThemeTestFragment with 3 and
     * 0.
     */
    @Override
    public void onConfirmed() {
        androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof Summarizable) {
            showResultDialog(((Summarizable) fragment).getSummary());
        } else if (fragment instanceof QuestionListFragment) {
            // A missing theme_id reads as 0.
            int themeId = fragment.getArguments().getInt("theme_id");
            showThemeTest(themeId, 0);
        }
    }

    /**
     * Replaces the current screen with a test over the theme's mistakes; back returns to the
     * previous screen.
     */
    public void showMistakesTest(int themeId) {
        androidx.fragment.app.Fragment mistakesTest = MistakesTestFragment.newInstance(themeId);
        replaceFragment(mistakesTest);
    }

    /**
     * variant is passed on unchanged: onFirstChoice gives the saved position and onConfirmed gives
     * 0.
     */
    public void showThemeTest(int themeId, int variant) {
        ResumableThemeTestFragment fragment = ResumableThemeTestFragment.newInstance(themeId, variant);
        replaceFragment(fragment);
    }

    /**
     * Resumes a theme. The saved int is keyed by the theme id as text in the mode's progress file,
     * so theme 7 reads key "7". A theme that was never saved reads 0, the same as a fresh start.
     */
    @Override
    public void onFirstChoice() {
        androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof QuestionListFragment) {
            int themeId = fragment.getArguments().getInt("theme_id");
            int savedQuestionId = getSavedInt(String.valueOf(themeId));
            showThemeTest(themeId, savedQuestionId);
        }
    }

    @Override
    public void onSecondChoice() {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(R.string.confirm_continue_dialog_title);
        // Not cancelable, so back and outside taps do not close it.
        confirmDialog.setCancelable(false);
        confirmDialog.show(getSupportFragmentManager(), "confirm_dialog");
    }

    /**
     * Looks up the tag first, so repeated calls while the dialog is showing add no second copy.
     */
    public void showEmptyDialog() {
        androidx.fragment.app.DialogFragment existingDialog = (androidx.fragment.app.DialogFragment) getSupportFragmentManager().findFragmentByTag("empty_dialog");
        if (existingDialog == null) {
            EmptyResultDialog emptyResultDialog = new EmptyResultDialog();
            emptyResultDialog.setCancelable(false);
            emptyResultDialog.show(getSupportFragmentManager(), "empty_dialog");
        }
    }

    public void showResultDialog(String summary) {
        ResultDialog resultDialog = ResultDialog.newInstance(summary);
        // Not cancelable, so back and outside taps leave the result open.
        resultDialog.setCancelable(false);
        resultDialog.show(getSupportFragmentManager(), "result_dialog");
    }

    // Progress is kept in a separate preferences file for each test mode
    public int getSavedInt(String key) {
        String prefsName = "";
        switch (databaseMode) {
            case PROSECUTORS_TEST:
                prefsName = getResources().getString(R.string.prefs_file_name);
                break;
            case PROSECUTORS_TEST_NEW:
                prefsName = getResources().getString(R.string.new_test_prefs_file_name);
                break;
            case PR_7:
                prefsName = getResources().getString(R.string.pr_7_prefs_file_name);
                break;
            case SAP_TEST:
                prefsName = getResources().getString(R.string.sap_test_prefs_file_name);
                break;
            case FOURTH_TEST:
                prefsName = getResources().getString(R.string.fourth_test_prefs_file_name);
                break;
            case GEN:
                prefsName = getResources().getString(R.string.gen_prefs_file_name);
                break;
            case LAST:
                prefsName = getResources().getString(R.string.last_prefs_file_name);
                break;
            case OBL:
                prefsName = getResources().getString(R.string.obl_prefs_file_name);
                break;
            case DOBOR:
                prefsName = getResources().getString(R.string.dobor_prefs_file_name);
                break;
            case FREE:
                prefsName = getResources().getString(R.string.free_test_prefs_file_name);
                break;
            case PROSECUTORS_TEST_REGIONAL:
                prefsName = getResources().getString(R.string.regional_test_prefs_file_name);
                break;
            default:
                break;
        }
        // Absent keys read as 0.
        return getSharedPreferences(prefsName, MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * Writes one progress int. The mode-to-file mapping below must match getSavedInt case for
     * case, or values written here are not found there.
     */
    public void saveInt(String key, int value) {
        String prefsName = "";
        switch (databaseMode) {
            case PROSECUTORS_TEST:
                prefsName = getResources().getString(R.string.prefs_file_name);
                break;
            case PROSECUTORS_TEST_NEW:
                prefsName = getResources().getString(R.string.new_test_prefs_file_name);
                break;
            case PR_7:
                prefsName = getResources().getString(R.string.pr_7_prefs_file_name);
                break;
            case SAP_TEST:
                prefsName = getResources().getString(R.string.sap_test_prefs_file_name);
                break;
            case FOURTH_TEST:
                prefsName = getResources().getString(R.string.fourth_test_prefs_file_name);
                break;
            case GEN:
                prefsName = getResources().getString(R.string.gen_prefs_file_name);
                break;
            case LAST:
                prefsName = getResources().getString(R.string.last_prefs_file_name);
                break;
            case OBL:
                prefsName = getResources().getString(R.string.obl_prefs_file_name);
                break;
            case DOBOR:
                prefsName = getResources().getString(R.string.dobor_prefs_file_name);
                break;
            case FREE:
                prefsName = getResources().getString(R.string.free_test_prefs_file_name);
                break;
            case PROSECUTORS_TEST_REGIONAL:
                prefsName = getResources().getString(R.string.regional_test_prefs_file_name);
                break;
            default:
                break;
        }
        SharedPreferences.Editor editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putInt(key, value);
        // apply() updates memory at once, so a getSavedInt call right after sees the value.
        editor.apply();
    }


    /**
     * The Up arrow goes through onBackPressed, so during a test it gets the same exit
     * confirmation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * While any of the four test fragments is shown, back asks for confirmation instead of
     * leaving. Elsewhere it pops or finishes as usual and resets the title, which screens may have
     * changed through setActionBarTitle.
     */
    @Override
    public void onBackPressed() {
        androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof TestFragment || fragment instanceof ResumableThemeTestFragment || fragment instanceof HistoryTestFragment || fragment instanceof MistakesTestFragment) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(R.string.dialog_confirm_title);
            confirmDialog.setCancelable(false);
            confirmDialog.show(getSupportFragmentManager(), "confirm_dialog");
        } else {
            super.onBackPressed();
            getSupportActionBar().setTitle(R.string.app_name);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the billing manager's connection along with the activity.
        if (billingManager != null)
            billingManager.endConnection();
        super.onDestroy();
    }

    /**
     * Always keyed by productId, so a discount purchase in regional mode is stored as
     * "regional_attestation", the key that onCreate reads.
     */
    private void savePurchase(boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(getResources().getString(R.string.purchases), MODE_PRIVATE).edit();
        editor.putBoolean(productId, value);
        editor.apply();
    }

    /**
     * Every screen change goes on the back stack; popBackStack in the dismiss callbacks and the
     * back button unwind it.
     */
    public void replaceFragment(androidx.fragment.app.Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void showExplainDialog(int messageId, String key) {
        ExplainDialog explainDialog = ExplainDialog.newInstance(messageId, key);
        // Not cancelable, so back does not close it.
        explainDialog.setCancelable(false);
        explainDialog.show(getSupportFragmentManager(), "ExplainDialog");
    }
}
