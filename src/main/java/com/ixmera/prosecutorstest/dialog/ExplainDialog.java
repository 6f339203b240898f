/*
 * Shows a hint message given as a resource id. Both that id and a string key are kept in the
 * fragment arguments, so they survive recreation.
 */
package com.ixmera.prosecutorstest.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.ixmera.prosecutorstest.R;

/**
 * A first-launch hint. OK hands the dialog and the hint's key to the host activity.
 */
public class ExplainDialog extends DialogFragment {

    private static final String KEY_MESSAGE = "message";
    /**
     * Argument key for the caller's key string, which comes back unchanged in onAcknowledged.
     */
    private static final String KEY_KEY = "key";

    public interface Listener {
        void onAcknowledged(DialogFragment dialog, String key);
    }

    /**
     * The key is handed back untouched on OK, so one host can tell apart several hints it shows.
     * OK itself does not dismiss the dialog.
     */
    public static ExplainDialog newInstance(int messageResId, String key) {
        ExplainDialog dialog = new ExplainDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_MESSAGE, messageResId);
        args.putString(KEY_KEY, key);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getInt(KEY_MESSAGE))
                .setPositiveButton(R.string.dialog_ok,
                        (dialog, which) -> ((Listener) getActivity()).onAcknowledged(this, getArguments().getString(KEY_KEY)))
                .create();
    }
}
