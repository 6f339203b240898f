// Stand-in for androidx.fragment.app.DialogFragment: a fragment without a view that
// shows the framework dialog its subclass builds (onCreateDialog) while it is started. Dismissing the dialog removes
// the fragment; a configuration change builds the dialog again for the new activity.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public abstract class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private static final String CANCELABLE_KEY = "androidx.fragment.app.DialogFragment:cancelable";
    private boolean cancelable = true;
    private boolean dismissed;
    private Bundle savedState;
    private Dialog dialog;

    public abstract Dialog onCreateDialog(Bundle savedInstanceState);

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.manager.beginTransaction().add(this, tag).commit();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    /** Closes the dialog and removes the fragment. */
    public void dismiss() {
        dismissInternal(false);
    }

    private void dismissInternal(boolean allowStateLoss) {
        if (dismissed) return;
        dismissed = true;
        Dialog shown = dialog;
        dialog = null;
        if (shown != null) shown.dismiss();
        if (isAdded()) {
            android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) transaction.commitAllowingStateLoss();
            else transaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        if (savedInstanceState != null) cancelable = savedInstanceState.getBoolean(CANCELABLE_KEY, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the cancelable flag is saved; the library's DialogFragment also saves the dialog's
        // own state and restores it into the rebuilt dialog, which this stub never does.
        outState.putBoolean(CANCELABLE_KEY, cancelable);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dismissed) return;
        if (dialog == null) {
            dialog = onCreateDialog(savedState);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(this);
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        if (dialog != null) dialog.hide();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Dialog shown = dialog;
        dialog = null;
        if (shown != null) {
            shown.setOnDismissListener(null);
            shown.dismiss();
        }
        super.onDestroy();
    }

    /** The user closed the dialog (a button, Back or a touch outside): the fragment goes too. */
    @Override
    public void onDismiss(DialogInterface closed) {
        if (closed == dialog) dismissInternal(true);
    }
}
