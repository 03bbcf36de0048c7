package app.checks;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The message of a Play services error dialog for an error code (DispatchTask kind 2's updating
 * dialog, code 18).
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String getErrorMessage(int errorCode, Context context) {
        if (errorCode == ConnectionResult.SERVICE_UPDATING) {
            return "Google Play services is updating. Try again when it is done.";
        }
        return GoogleApiAvailability.getInstance().getErrorString(errorCode);
    }
}
