package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.LifecycleHost;

import com.google.android.gms.common.ErrorDialogFragment;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SupportErrorDialogFragment;

/**
 * Play services' error dialogs for a connection failure (DispatchTask kind 2), through
 * GoogleApiAvailability: the dialog of an error code, shown in a dialog fragment of the activity.
 */
public final class DialogHelper {
    /** The request code of the resolution that the error dialog starts. */
    private static final int REQUEST_RESOLVE_ERROR = 2;

    private final GoogleApiAvailability availability;

    public DialogHelper(GoogleApiAvailability availability) {
        this.availability = availability;
    }

    /** The error dialog of the code, or null when the error has none. */
    public Dialog getErrorDialog(int errorCode, Activity activity, DialogInterface.OnCancelListener cancelListener) {
        return availability.getErrorDialog(activity, errorCode, REQUEST_RESOLVE_ERROR, cancelListener);
    }

    /** Shows the error dialog of the code in the host's activity; false when the error has none. */
    public boolean showErrorDialog(Activity activity, LifecycleHost host, int errorCode, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = getErrorDialog(errorCode, activity, cancelListener);
        if (dialog == null) {
            return false;
        }
        showDialog(activity, dialog, "GooglePlayServicesErrorDialog", cancelListener);
        return true;
    }

    public static void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener cancelListener) {
        if (activity instanceof FragmentActivity) {
            SupportErrorDialogFragment.newInstance(dialog, cancelListener)
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
        } else {
            ErrorDialogFragment.newInstance(dialog, cancelListener).show(activity.getFragmentManager(), tag);
        }
    }
}
