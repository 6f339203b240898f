package com.ixmera.prosecutorstest.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.f.a.c_2;

import com.ixmera.prosecutorstest.R;

/**
 * Tells that there is nothing to test; OK hands the dialog to the host activity.
 */
public class EmptyResultDialog extends c_2 {

    public interface Listener {
        void onResultDismissed(c_2 dialog);
    }

    @Override
    protected Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(k())
                .setMessage(R.string.empty_result_dialog_message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> ((Listener) k()).onResultDismissed(this))
                .create();
    }
}
