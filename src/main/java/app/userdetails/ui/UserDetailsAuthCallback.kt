/*
 * Receives the result of the biometric or device-credential prompt used before account deletion.
 * Success asks the view model to delete with authenticated = true, while an error or a failed
 * attempt only dismisses the current dialog through ErrorDialogHelper, so no deletion is
 * requested.
 */
package app.userdetails.ui

import androidx.biometric.BiometricPrompt
import app.util3.ErrorDialogHelper
import travel.nornerio.app.activities.userDetails.UserDetailsActivity

internal class UserDetailsAuthCallback(private val activity: UserDetailsActivity) : BiometricPrompt.AuthenticationCallback() {
  override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
    ErrorDialogHelper.dismiss(activity.dialogManager)
  }
  
  override fun onAuthenticationFailed() {
    ErrorDialogHelper.dismiss(activity.dialogManager)
  }
  
  override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
    UserDetailsActivity.Companion
    activity.apply {
      getTicketViewModel().deleteAccount(authenticated = true)
    }
  }
}
