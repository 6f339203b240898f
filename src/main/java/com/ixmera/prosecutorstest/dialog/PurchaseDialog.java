package com.ixmera.prosecutorstest.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.f.a.c_2;

import com.ixmera.prosecutorstest.R;

/**
 * Offers a product with the given message. Buy and Cancel hand the dialog to the host activity.
 */
public class PurchaseDialog extends c_2 {

    private static final String KEY_MESSAGE = "message";

    public interface Listener {
        void onPurchaseRequested(c_2 dialog);

        void onPurchaseCancelled(c_2 dialog);
    }

    public static PurchaseDialog newInstance(String message) {
        PurchaseDialog dialog = new PurchaseDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.e(args);
        return dialog;
    }

    @Override
    protected Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(k())
                .setTitle(R.string.purchase_dialog_title)
                .setMessage(q.getString(KEY_MESSAGE))
                .setPositiveButton(R.string.purchase_dialog_buy, (dialog, which) -> ((Listener) k()).onPurchaseRequested(this))
                .setNegativeButton(R.string.purchase_dialog_cancel, (dialog, which) -> ((Listener) k()).onPurchaseCancelled(this))
                .create();
    }
}
