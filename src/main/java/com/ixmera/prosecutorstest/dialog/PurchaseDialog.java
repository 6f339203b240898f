/*
 * Offers a purchase in an AlertDialog whose message text is passed in as a ready string. Buy or
 * Cancel is forwarded to the host activity.
 */
package com.ixmera.prosecutorstest.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.ixmera.prosecutorstest.R;

/**
 * Offers a product with the given message. Buy and Cancel hand the dialog to the host activity.
 */
public class PurchaseDialog extends DialogFragment {

    /**
     * Argument key for the message string, written by newInstance and read in onCreateDialog.
     */
    private static final String KEY_MESSAGE = "message";

    /**
     * The host activity must implement this. Both callbacks receive the dialog itself and neither
     * button dismisses it here, so closing it is up to the host.
     */
    public interface Listener {
        void onPurchaseRequested(DialogFragment dialog);

        void onPurchaseCancelled(DialogFragment dialog);
    }

    /**
     * Takes text rather than a resource id, so the caller can compose the message at run time. The
     * text is kept in the arguments so it survives recreation.
     */
    public static PurchaseDialog newInstance(String message) {
        PurchaseDialog dialog = new PurchaseDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.purchase_dialog_title)
                .setMessage(getArguments().getString(KEY_MESSAGE))
                .setPositiveButton(R.string.purchase_dialog_buy, (dialog, which) -> ((Listener) getActivity()).onPurchaseRequested(this))
                .setNegativeButton(R.string.purchase_dialog_cancel, (dialog, which) -> ((Listener) getActivity()).onPurchaseCancelled(this))
                .create();
    }
}
