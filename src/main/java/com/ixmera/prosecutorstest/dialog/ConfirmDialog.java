/*
 * Asks a yes/no question whose title resource id travels in the fragment arguments. The answer
 * goes to the host activity, which must implement Listener.
 */
package com.ixmera.prosecutorstest.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.ixmera.prosecutorstest.R;

/**
 * A yes/no question with the given title. Yes tells the host activity and dismisses the dialog; No hands the dialog
 * to the activity.
 */
public class ConfirmDialog extends DialogFragment {

    /**
     * Argument key under which newInstance stores the title id and onCreateDialog reads it back.
     */
    private static final String KEY_TITLE = "title";

    public interface Listener {
        void onConfirmed();

        void onDeclined(DialogFragment dialog);
    }

    /**
     * The title goes into the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static ConfirmDialog newInstance(int titleResId) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE, titleResId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getInt(KEY_TITLE))
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> {
                    ((Listener) getActivity()).onConfirmed();
                    // Only the yes path dismisses here. On no the dialog stays open until the host
                    // acts on the fragment it is given.
                    dismiss();
                })
                .setNegativeButton(R.string.dialog_no, (dialog, which) -> ((Listener) getActivity()).onDeclined(this))
                .create();
    }
}
