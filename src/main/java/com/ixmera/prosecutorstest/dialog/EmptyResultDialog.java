/*
 * Shows a fixed message in an AlertDialog with a single OK button.
 */
package com.ixmera.prosecutorstest.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.ixmera.prosecutorstest.R;

/**
 * Tells that there is nothing to test; OK hands the dialog to the host activity.
 */
public class EmptyResultDialog extends DialogFragment {

    /**
     * The host activity must implement this, since OK casts getActivity() to it. OK does not
     * dismiss the dialog, so the host has to.
     */
    public interface Listener {
        void onResultDismissed(DialogFragment dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.empty_result_dialog_message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> ((Listener) getActivity()).onResultDismissed(this))
                .create();
    }
}
