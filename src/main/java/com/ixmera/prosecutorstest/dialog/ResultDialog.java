package com.ixmera.prosecutorstest.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.f.a.c_2;

import com.ixmera.prosecutorstest.R;

/**
 * Shows a test's summary. OK hands the dialog to the host activity.
 */
public class ResultDialog extends c_2 {

    private static final String KEY_SUMMARY = "summary";

    public interface Listener {
        void onDismissed(c_2 dialog);
    }

    public static ResultDialog newInstance(String summary) {
        ResultDialog dialog = new ResultDialog();
        Bundle args = new Bundle();
        args.putString(KEY_SUMMARY, summary);
        dialog.e(args);
        return dialog;
    }

    @Override
    protected Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(k())
                .setTitle(R.string.result_dialog_title)
                .setMessage(q.getString(KEY_SUMMARY))
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> ((Listener) k()).onDismissed(this))
                .create();
    }
}
