/*
 * Checks the paywall around the question banks and general skills. A locked row or a locked
 * start-test button opens a dialog whose message begins with the product id, and what follows the
 * positive button depends on what BillingClient.completeNextPurchase or BillingClient.addPurchase
 * set up before the tap or the launch. Outcomes are read from three places: the activity's
 * hasAccess or accessGranted flag, the "purchases" SharedPreferences file, and the toasts that
 * were shown. Every test starts from Screens.reset and Screens.hintsSeen, so no bank from an
 * earlier test stays open and no first-launch hint covers the lists. The helpers tap rows and read
 * dialogs through Screens.
 */
package com.ixmera.prosecutorstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.ixmera.prosecutorstest.TestModes.DatabaseMode;
import com.ixmera.prosecutorstest.test.GeneralSkillsFragment;
import com.ixmera.prosecutorstest.test.QuestionListFragment;
import com.ixmera.prosecutorstest.test.TestFragment;
import com.ixmera.prosecutorstest.test.ThemeTestFragment;
import com.ixmera.prosecutorstest.test.ThemesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Locked content, the purchase dialog, paid and unpaid purchases, and restoring owned purchases. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Compared verbatim through ShadowToast.showedToast, so these strings must equal the app's
     * toast texts exactly.
     */
    private static final String PENDING = "Платіж надіслано на опрацювання";
    private static final String GRANTED = "Вам надано доступ до всіх розділів";
    /**
     * The same application the activities run in, so purchases() reads the very file the app
     * writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        Screens.hintsSeen();
    }

    private SharedPreferences purchases() {
        // The app saves each granted product here under its product id, with the value true.
        return app.getSharedPreferences("purchases", Context.MODE_PRIVATE);
    }

    /** Taps row n (from 1) of a theme list and lets the work finish. */
    private static void tap(Activity activity, int listId, int n) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(n - 1).performClick();
        // Lets the click's query, dialog or purchase callback finish before the caller reads the
        // screen.
        Screens.settle();
    }

    private static String offer() {
        AlertDialog dialog = Screens.dialog();
        // Returns null when no AlertDialog is showing, so a test can tell a missing offer apart
        // from an offer with any text.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static Object shown(MainActivity activity) {
        // The fragment now in MainActivity's container, which the tests use to tell the theme
        // list, the question list and the test apart.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void unpaidPurchaseLeavesContentLocked() {
        MainActivity activity = Screens.bank(DatabaseMode.PROSECUTORS_TEST).get();
        tap(activity, R.id.themes_list, 2);
        // Theme 2 of this bank is locked, and the offer names the pr_test_local product.
        assertTrue(offer().startsWith("pr_test_local"));
        Screens.press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(Screens.dialog());

        // Nothing was queued with completeNextPurchase in this test, so accepting the offer from
        // the start-test button grants nothing: the dialog closes, the list stays and no purchase
        // is saved.
        activity.findViewById(R.id.action_start_test).performClick();
        Screens.settle();
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertNull(Screens.dialog());
        assertTrue(shown(activity) instanceof ThemesFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.themes_list_container).getVisibility());
        assertFalse(activity.hasAccess);
        assertTrue(purchases().getAll().isEmpty());
        // A second tap on the same locked row offers the purchase again.
        tap(activity, R.id.themes_list, 2);
        assertTrue(offer() != null);
    }

    @Test
    public void onlyThemeOneAndTheFreeBankAreOpenWithoutAccess() {
        MainActivity activity = Screens.bank(DatabaseMode.PROSECUTORS_TEST).get();
        // Without any purchase, theme 1 of a locked bank still opens its question list.
        tap(activity, R.id.themes_list, 1);
        assertTrue(shown(activity) instanceof QuestionListFragment);

        MainActivity free = Screens.bank(DatabaseMode.FREE).get();
        // The FREE bank starts its test without showing a purchase dialog.
        free.findViewById(R.id.action_start_test).performClick();
        Screens.settle();
        assertNull(Screens.dialog());
        assertTrue(shown(free) instanceof TestFragment);
    }

    @Test
    public void paidPurchaseGrantsAccessAndSavesIt() {
        MainActivity activity = Screens.bank(DatabaseMode.PROSECUTORS_TEST).get();
        // The purchase is queued before the tap, so the positive button on the offer completes it.
        BillingClient.completeNextPurchase(app, 1);
        tap(activity, R.id.themes_list, 2);
        Screens.press(AlertDialog.BUTTON_POSITIVE);

        assertTrue(ShadowToast.showedToast(PENDING));
        assertTrue(ShadowToast.showedToast(GRANTED));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.themes_list_container).getVisibility());
        // Access is saved under the product id that was offered, and the start-test button then
        // opens the test directly.
        assertTrue(purchases().getBoolean("pr_test_local", false));
        activity.findViewById(R.id.action_start_test).performClick();
        Screens.settle();
        assertTrue(shown(activity) instanceof TestFragment);
    }

    @Test
    public void pendingPurchaseShowsTheSpinnerButGrantsNothing() {
        MainActivity activity = Screens.bank(DatabaseMode.OBL).get();
        // The same flow as the paid test, with a different value passed to completeNextPurchase;
        // here the progress bar stays visible and neither access nor a saved purchase follows.
        BillingClient.completeNextPurchase(app, 2);
        tap(activity, R.id.themes_list, 2);
        Screens.press(AlertDialog.BUTTON_POSITIVE);

        assertTrue(ShadowToast.showedToast(PENDING));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.themes_progress_bar).getVisibility());
        assertFalse(activity.hasAccess);
        assertTrue(purchases().getAll().isEmpty());
    }

    @Test
    public void ownedPurchasesAreRestoredAtStart() {
        // Purchases that already exist before launch are read at start-up; only the one added with
        // true ends in access, as the two launches below show.
        BillingClient.addPurchase(app, "sap_attestation", 1, true);
        BillingClient.addPurchase(app, "pr_7", 2, false);
        MainActivity pending = Screens.bank(DatabaseMode.PR_7).get();
        assertFalse(pending.hasAccess);

        MainActivity activity = Screens.bank(DatabaseMode.SAP_TEST).get();
        assertTrue(activity.hasAccess);
        assertTrue(ShadowToast.showedToast(GRANTED));
        assertTrue(purchases().getBoolean("sap_attestation", false));
        tap(activity, R.id.themes_list, 2);
        assertTrue(shown(activity) instanceof QuestionListFragment);
    }

    @Test
    public void purchaseEndingAfterTheScreenClosedIsRestoredNextTime() {
        // The controller is kept so the activity can be destroyed while the purchase is still
        // running.
        ActivityController<MainActivity> controller = Screens.bank(DatabaseMode.GEN);
        BillingClient.completeNextPurchase(app, 1);
        tap(controller.get(), R.id.themes_list, 2);
        // The button is clicked directly instead of through Screens.press, and only one
        // main-looper task runs, so the screen is destroyed before the purchase result arrives.
        // The settle after destroy lets the rest of the work run with no activity left, and
        // nothing is saved.
        Screens.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        controller.pause().stop().destroy();
        Screens.settle();
        assertFalse(purchases().getBoolean("gen_test", false));

        // A fresh launch of the same bank restores the purchase from billing and only then saves
        // gen_test.
        assertTrue(Screens.bank(DatabaseMode.GEN).get().hasAccess);
        assertTrue(purchases().getBoolean("gen_test", false));
    }

    @Test
    public void prosecutorsAttestationOwnersBuyTheRegionalDiscount() {
        // Owning prosecutors_attestation makes row 3 of the regional bank offer the discount
        // product instead of the full-price one.
        BillingClient.addPurchase(app, "prosecutors_attestation", 1, true);
        MainActivity activity = Screens.bank(DatabaseMode.PROSECUTORS_TEST_REGIONAL).get();
        BillingClient.completeNextPurchase(app, 1);
        tap(activity, R.id.themes_list, 3);
        assertTrue(offer().startsWith("regional_attestation_discount"));
        Screens.press(AlertDialog.BUTTON_POSITIVE);

        // Entry 1 of queryPurchases comes after the purchase added above, and it is the discount
        // product. Access is still saved under regional_attestation, not under the discount's id.
        assertEquals("regional_attestation_discount", new BillingClient(app).queryPurchases().get(1).a());
        assertTrue(purchases().getBoolean("regional_attestation", false));
    }

    private GeneralSkillsActivity generalSkills() {
        // Built without the start screen's intent, and settled so the theme list is filled before
        // the caller taps.
        GeneralSkillsActivity activity = Robolectric.buildActivity(GeneralSkillsActivity.class).setup().get();
        Screens.settle();
        return activity;
    }

    @Test
    public void generalSkillsPurchaseGrantsAccess() {
        GeneralSkillsActivity activity = generalSkills();
        tap(activity, R.id.themes_list_general_skills, 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.general_skills_container) instanceof ThemeTestFragment);
        // Popping the back stack returns from theme 1's test to the list, so the next tap is made
        // on the list again.
        activity.getSupportFragmentManager().popBackStack();
        Screens.settle();

        BillingClient.completeNextPurchase(app, 1);
        tap(activity, R.id.themes_list_general_skills, 2);
        // The trailing space tells the full-price product apart from general_skills_discount,
        // which shares the same prefix.
        assertTrue(offer().startsWith("general_skills "));
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast(PENDING));
        assertTrue(ShadowToast.showedToast(GRANTED));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.themes_list_general_skills_container).getVisibility());
        assertTrue(purchases().getBoolean("general_skills", false));
        tap(activity, R.id.themes_list_general_skills, 2);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.general_skills_container) instanceof ThemeTestFragment);
    }

    @Test
    public void generalSkillsRestoresAccessAndGivesAttestationOwnersTheDiscount() {
        // An owned fourth_attestation purchase makes the general-skills screen offer the discount
        // product on row 3.
        BillingClient.addPurchase(app, "fourth_attestation", 1, true);
        GeneralSkillsActivity discounted = generalSkills();
        BillingClient.completeNextPurchase(app, 1);
        tap(discounted, R.id.themes_list_general_skills, 3);
        assertTrue(offer().startsWith("general_skills_discount"));
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("general_skills_discount", new BillingClient(app).queryPurchases().get(1).a());

        // Clearing the saved purchases leaves billing as the only source; the next launch restores
        // access from it and saves it under general_skills again.
        purchases().edit().clear().commit();
        GeneralSkillsActivity restored = generalSkills();
        assertTrue(restored.accessGranted);
        assertTrue(purchases().getBoolean("general_skills", false));
        assertTrue(restored.getSupportFragmentManager().findFragmentById(R.id.general_skills_container) instanceof GeneralSkillsFragment);
    }
}
