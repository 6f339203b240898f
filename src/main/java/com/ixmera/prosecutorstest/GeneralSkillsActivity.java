/*
 * A screen that hosts the general-skills tests and gates them behind a one-time purchase. onCreate
 * points the repository at the GENERAL_SKILLS database, restores the access flags from preferences
 * or saved state, and creates a BillingManager with this activity as both listeners. It then adds
 * GeneralSkillsFragment. Billing results arrive through onPurchasesQueried, which records existing
 * purchases, and onPurchasesUpdated, which hands new ones to handlePurchase. onAccessGranted
 * stores access in the "purchases" preferences. During a ThemeTestFragment, back presses go
 * through ConfirmDialog, then ResultDialog, whose dismissal pops the back stack.
 */
package com.ixmera.prosecutorstest;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.j;
import com.android.billingclient.api.l;
import com.ixmera.prosecutorstest.billing.BillingManager;
import com.ixmera.prosecutorstest.billing.ProductIds;
import com.ixmera.prosecutorstest.billing.PurchaseListener;
import com.ixmera.prosecutorstest.test.GeneralSkillsFragment;
import com.ixmera.prosecutorstest.test.ThemeTestFragment;
import com.ixmera.prosecutorstest.dialog.ConfirmDialog;
import com.ixmera.prosecutorstest.dialog.PurchaseDialog;
import com.ixmera.prosecutorstest.dialog.ResultDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeneralSkillsActivity extends AppCompatActivity implements b_2, PurchaseListener, ConfirmDialog.Listener, PurchaseDialog.Listener, ResultDialog.Listener{

		private final String purchasesPrefsName = "purchases";
		/**
		 * Set from preferences, saved state, a query result or onAccessGranted; once true,
		 * onPurchasesQueried skips its loop.
		 */
		public boolean accessGranted = false;
		/**
		 * These four flags are set only by onPurchasesQueried and choose between the discount and
		 * full product in onPurchaseRequested.
		 */
		public boolean prosecutorsAttestationBought = false;
		public boolean sapAttestationBought = false;
		public boolean fourthAttestationBought = false;
		public boolean regionalAttestationBought = false;
		private final String generalSkillsSku = "general_skills";
		private final String generalSkillsDiscountSku = "general_skills_discount";
		/**
		 * Filled in onCreate from ProductIds.
		 */
		public List<String> productIds = new ArrayList<String>();
		public BillingManager billingManager;
	/**
	 * Either product is stored under the single "general_skills" key, which onCreate reads back;
	 * apply writes to disk asynchronously.
	 */
	private void saveGeneralSkillsPurchase() {
		final SharedPreferences.Editor editor = this.getSharedPreferences("purchases", 0).edit();
		editor.putBoolean("general_skills", true);
		editor.apply();
	}

	@Override
	public final void onAccessGranted() {
		this.accessGranted = true;
		this.saveGeneralSkillsPurchase();
		final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.general_skills_container);
		if (fragment instanceof GeneralSkillsFragment) {
			((GeneralSkillsFragment) fragment).showLoading(false);
		}
		Toast.makeText(this, "Вам надано доступ до всіх розділів", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onPurchaseRequested(final DialogFragment dialog) {
		dialog.dismiss();
		if (prosecutorsAttestationBought || sapAttestationBought || regionalAttestationBought || fourthAttestationBought) {
			this.billingManager.launchPurchaseFlow("general_skills_discount");
		}
		else {
			this.billingManager.launchPurchaseFlow("general_skills");
		}
	}

	@Override
	public final void onSkuDetailsLoaded(final l skuDetails) {
		// Fills purchase_dialog_pay_message with c(), d() and b() from the loaded details, in that
		// order.
		PurchaseDialog.newInstance(this.getResources().getString(R.string.purchase_dialog_pay_message, skuDetails.c(), skuDetails.d(), skuDetails.b())).show(getSupportFragmentManager(), "ExplainDialog");
	}

	public final void showResult(final String resultText) {
		final ResultDialog resultDialog = ResultDialog.newInstance(resultText);
		// Not cancelable, so it closes only through the listener, which lands in onDismissed.
		resultDialog.setCancelable(false);
		resultDialog.show(getSupportFragmentManager(), "result_dialog");
	}

	@Override
	public final void onPurchasesQueried(final List<j> list) {
		if (!this.accessGranted) {
			for (final j purchase : list) {
				if (TextUtils.equals(purchase.a(), "general_skills") || TextUtils.equals(purchase.a(), "general_skills_discount")) {
					if (purchase.c() == 1) {
						if (purchase.d()) {
							this.accessGranted = true;
							this.saveGeneralSkillsPurchase();
						}
						else {
							this.billingManager.handlePurchase(purchase, this);
						}
					}
				}
				else if (TextUtils.equals(purchase.a(), "prosecutors_attestation")) {
					if (purchase.c() == 1) {
						this.prosecutorsAttestationBought = true;
					}
				}
				else if (TextUtils.equals(purchase.a(), "sap_attestation")) {
					if (purchase.c() == 1) {
						this.sapAttestationBought = true;
					}
				}
				else if (TextUtils.equals(purchase.a(), "fourth_attestation")) {
					if (purchase.c() != 1) {
						continue;
					}
					this.fourthAttestationBought = true;
				}
				else {
					// The last branch covers both regional product ids; any other id is skipped.
					if ((!TextUtils.equals(purchase.a(), "regional_attestation") && !TextUtils.equals(purchase.a(), "regional_attestation_discount")) || purchase.c() != 1) {
						continue;
					}
					this.regionalAttestationBought = true;
				}
			}
		}
	}

	@Override
	public final void onPurchaseCancelled(final DialogFragment dialog) {
		dialog.dismiss();
	}

	@Override
	public final void onPurchasesUpdated(final List<j> list) {
		for (final j purchase : list) {
			if (TextUtils.equals(purchase.a(), "general_skills") || TextUtils.equals(purchase.a(), "general_skills_discount")) {
				final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.general_skills_container);
				if (fragment instanceof GeneralSkillsFragment) {
					((GeneralSkillsFragment) fragment).showLoading(true);
				}
				Toast.makeText(this, "Платіж надіслано на опрацювання", Toast.LENGTH_SHORT).show();
				this.billingManager.handlePurchase(purchase, this);
			}
		}
	}

	@Override
	public final void onDeclined(final DialogFragment dialog) {
		dialog.dismiss();
	}

	@Override
	public final void onDismissed(final DialogFragment dialog) {
		dialog.dismiss();
		getSupportFragmentManager().popBackStack();
		getSupportActionBar().setTitle(R.string.app_name);
	}

	@Override
	public final void onConfirmed() {
		// The result is shown only when a test is on screen.
		final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.general_skills_container);
		if (fragment instanceof ThemeTestFragment) {
			this.showResult(((ThemeTestFragment)fragment).getResultText());
		}
	}

	@Override
	public void onBackPressed() {
		// During a test, back asks for confirmation instead of leaving.
		if (getSupportFragmentManager().findFragmentById(R.id.general_skills_container) instanceof ThemeTestFragment) {
			final ConfirmDialog confirm = ConfirmDialog.newInstance(R.string.dialog_confirm_title);
			confirm.setCancelable(false);
			confirm.show(getSupportFragmentManager(), "confirm_dialog");
		}
		else {
			super.onBackPressed();
			getSupportActionBar().setTitle(R.string.app_name);
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_general_skills);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.productIds.addAll(Arrays.asList(ProductIds.getProductIds()));
		((BasicApp)this.getApplication()).switchDatabase(TestModes.DatabaseMode.GENERAL_SKILLS);
		// On a fresh start, access comes only from the stored preference, and the attestation
		// flags stay false until the purchase query returns.
		if (savedInstanceState == null) {
			this.accessGranted = this.getSharedPreferences("purchases", 0).getBoolean(this.generalSkillsSku, false);
		}
		else {
			this.accessGranted = savedInstanceState.getBoolean("access_key");
			this.prosecutorsAttestationBought = savedInstanceState.getBoolean("isAccessToPRtestPurchased");
			this.sapAttestationBought = savedInstanceState.getBoolean("isAccessToSaptestPurchased");
			this.fourthAttestationBought = savedInstanceState.getBoolean("isAccessToFourthtestPurchased");
			this.regionalAttestationBought = savedInstanceState.getBoolean("isAccessToRegionaltestPurchased");
		}
		this.billingManager = new BillingManager(this, this);
		// The fragment is added only when the container is empty, so recreation does not stack a
		// second copy.
		if (getSupportFragmentManager().findFragmentById(R.id.general_skills_container) == null) {
			final GeneralSkillsFragment fragment = new GeneralSkillsFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.general_skills_container, fragment).commit();
		}
	}

	@Override
	public void onDestroy() {
		if (this.billingManager != null) {
			// Closes the billing connection that onCreate opened.
			this.billingManager.endConnection();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up uses the same path as back, so a running test still asks for confirmation.
			this.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match those read in onCreate.
		outState.putBoolean("access_key", this.accessGranted);
		outState.putBoolean("isAccessToPRtestPurchased", this.prosecutorsAttestationBought);
		outState.putBoolean("isAccessToSaptestPurchased", this.sapAttestationBought);
		outState.putBoolean("isAccessToFourthtestPurchased", this.fourthAttestationBought);
		outState.putBoolean("isAccessToRegionaltestPurchased", this.regionalAttestationBought);
	}
}
