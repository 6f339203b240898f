/*
 * Shows a finished test's summary text under a fixed title, with one OK button that reports back
 * to the host activity.
 */
package com.ixmera.prosecutorstest.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.ixmera.prosecutorstest.R;

/**
 * Shows a test's summary. OK hands the dialog to the host activity.
 */
public class ResultDialog extends DialogFragment {

    /**
     * Argument key for the summary text, written by newInstance and read in onCreateDialog.
     */
    private static final String KEY_SUMMARY = "summary";

    /**
     * The host activity must implement this, because OK casts getActivity() to it. The dialog is
     * passed along and is not dismissed here.
     */
    public interface Listener {
        void onDismissed(DialogFragment dialog);
    }

    /**
     * The summary is stored in the arguments Bundle, so it is still there if the fragment is
     * recreated.
     */
    public static ResultDialog newInstance(String summary) {
        ResultDialog dialog = new ResultDialog();
        Bundle args = new Bundle();
        args.putString(KEY_SUMMARY, summary);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.result_dialog_title)
                .setMessage(getArguments().getString(KEY_SUMMARY))
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> ((Listener) getActivity()).onDismissed(this))
                .create();
    }
}
