/*
 * Offers the two choices in an AlertDialog and forwards the pressed button to the host activity.
 */
package com.ixmera.prosecutorstest.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.ixmera.prosecutorstest.R;

/**
 * Asks whether to continue the theme test from the saved question or to start it over. The host activity is the
 * listener; the dialog dismisses itself after either choice.
 */
public class ChoiceDialog extends DialogFragment {

    /**
     * The host activity must implement this. Each button casts getActivity() to it, so a host that
     * does not implement it throws ClassCastException on the first press.
     */
    public interface Listener {
        void onFirstChoice();

        void onSecondChoice();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.choice_dialog_title)
                .setPositiveButton(R.string.choice_dialog_continue, (dialog, which) -> {
                    ((Listener) getActivity()).onFirstChoice();
                    // The host is called before dismiss, so it handles the choice while the dialog
                    // is still attached.
                    dismiss();
                })
                .setNegativeButton(R.string.choice_dialog_start_over, (dialog, which) -> {
                    ((Listener) getActivity()).onSecondChoice();
                    dismiss();
                })
                .create();
    }
}
