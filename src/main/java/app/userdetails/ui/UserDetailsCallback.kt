/*
 * Activity-side handlers for the user details screen, one behavior per kind, each taking a single
 * value and returning Unit. Kind 0 handles back presses, kind 1 renders the loaded user info, kind
 * 2 switches the form into or out of edit mode on a Boolean, kind 3 shows the dialog or prompt for
 * each account-deletion Outcome, and any other kind posts true to isLoading. The kinds share
 * activity state: back press sets discardChanges and leaving edit mode reads it, and kind 1 stores
 * loadedUserInfo so that a discarded edit can restore it.
 */
package app.userdetails.ui

import android.app.KeyguardManager
import android.text.SpannedString
import android.view.View
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import app.account.model.UserInfo
import app.config4.RemoteConfigSettings
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.util2.clearActivityFocus
import app.util2.fadeIn
import app.util2.fadeOut
import app.util2.postDelayedRun
import backpress.BackPressCallback
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat
import travel.nornerio.app.R
import travel.nornerio.app.activities.userDetails.UserDetailsActivity

internal class UserDetailsCallback(private val activity: UserDetailsActivity, private val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(kind) {
      0 -> {
        p1 as BackPressCallback
        UserDetailsActivity.Companion
        activity.apply {
          // Back presses are ignored while isUpdating is set; a visible save button means edit
          // mode, so back press discards the edits instead of closing the screen.
          if (!isUpdating) {
            if (binding.saveButton.visibility == View.VISIBLE) {
              // Set before posting false, because the leave-edit branch below reads this flag to
              // restore loadedUserInfo and to re-enable the edit button.
              discardChanges = true
              getTicketViewModel().isLoading.postValue(false)
            } else {
              finish()
            }
          }
        }
      }
      1 -> {
        p1 as ValueHolder<*>
        UserDetailsActivity.Companion
        activity.apply {
          // Any LoadingState counts as loading; the bar fades in with duration 200 and fades out
          // with fadeOut's defaults once a non-loading value arrives.
          val isLoading = p1 is LoadingState<*>
          if (isLoading) binding.userDetailsProgressBar.fadeIn(duration = 200) else binding.userDetailsProgressBar.fadeOut()
          if (!isLoading) {
            when(p1) {
              is Success<*> -> {
                // The value is shown first and then kept as loadedUserInfo, so a later discard can
                // redisplay it; edit is enabled only after a successful load.
                showUserInfo(p1.data as UserInfo)
                loadedUserInfo = p1.data as UserInfo
                binding.editButton.isEnabled = true
              }
              is Failure<*> -> {
                showErrorDialog("dialog:user_details_error", p1.error)
              }
              else -> throw NoWhenBranchMatchedException()
            }
          }
        }
      }
      2 -> {
        // A null value matches neither branch and reaches the NoWhenBranchMatchedException below.
        p1 as Boolean?
        UserDetailsActivity.Companion
        activity.apply {
          when (p1) {
            true -> {
              // is editing the user info
              if (binding.saveButton.visibility != View.VISIBLE) {
                // Edit and delete stay disabled while editing, and validateInput runs at once so
                // the current text is checked before any keystroke.
                binding.editButton.isEnabled = false
                binding.saveButton.visibility = View.VISIBLE
                binding.deleteAccountButton.isEnabled = false
                validateInput()
                supportActionBar?.hide()

                binding.firstNameLayout.apply {
                  isEnabled = true
                  endIconMode = TextInputLayout.END_ICON_CUSTOM
                  setEndIconDrawable(R.drawable.ic_keyboard)
                  isEndIconVisible = true
                }
                binding.firstNameEditText.apply {
                  postDelayedRun()
                  // Puts the cursor at the end of the first name; empty or null text gives
                  // position 0. Only the first name gets this.
                  setSelection(text?.length ?: 0)
                }
                binding.lastNameLayout.apply {
                  isEnabled = true
                  endIconMode = TextInputLayout.END_ICON_CUSTOM
                  setEndIconDrawable(R.drawable.ic_keyboard)
                  isEndIconVisible = true
                }
              }
            }
            false -> {
              // is leaving edit mode, restoring the loaded info if the changes were discarded
              if (binding.saveButton.visibility == View.VISIBLE) {
                // After a save (discardChanges false), edit stays disabled until the update
                // observer's Success branch enables it; after a discard it is enabled at once.
                binding.editButton.isEnabled = discardChanges
                binding.saveButton.visibility = View.GONE
                binding.deleteAccountButton.isEnabled = true
                supportActionBar?.show()

                // Only a discard restores loadedUserInfo, and nothing is restored if it is null;
                // after a save the fields keep the entered text.
                val userInfo: UserInfo? = if (discardChanges) { loadedUserInfo } else null
                userInfo?.let {
                  showUserInfo(it)
                }

                binding.firstNameLayout.apply {
                  // Clears validation errors so that the next edit session starts without stale
                  // messages.
                  error = null
                  isEnabled = false
                  endIconMode = TextInputLayout.END_ICON_NONE
                }
                binding.lastNameLayout.apply {
                  error = null
                  isEnabled = false
                  endIconMode = TextInputLayout.END_ICON_NONE
                }

                clearActivityFocus()
                // Reset so that the next exit from edit mode counts as a save unless a back press
                // sets the flag again.
                discardChanges = false
              }
            }
            else -> throw NoWhenBranchMatchedException()
          }
        }
      }
      3 -> {
        p1 as Outcome
        UserDetailsActivity.Companion
        activity.apply {
          when(p1) {
            is Idle -> {
              // Idle asks for confirmation in a verification dialog. Body example: with
              // ticketsTabEnabled false the second part is "", which fails takeIf, so only body1
              // is shown; with the flag true and body2 not blank, the body is body1, a blank line,
              // then body2.
              dialogManager.show(
                DialogKind.Verification(
                  "dialog:delete_account_confirm",
                  getString(R.string.profile_page_delete_account_title),
                  getString(R.string.profile_page_delete_account_body1).let { body ->
                    (if ((remoteConfig as RemoteConfigSettings).ticketsTabEnabled) getString(R.string.profile_page_delete_account_body2) else "")
                      .takeIf { it.isNotBlank() }
                      ?.let { "$body\n\n$it" }
                      ?: body
                  }.let { SpannedString(it) },
                  getString(R.string.profile_page_delete_account_verification_text),
                  DialogAction(
                    DialogResponse.Button1,
                    getString(R.string.profile_page_delete_account_confirm_button)
                  ),
                  DialogAction(
                    DialogResponse.Cancel,
                    getString(R.string.cancel),
                  ),
                  false,
                )
              )
            }
            is Loading -> {
              // Loading requires re-authentication when the keyguard reports a secure device,
              // accepting weak biometrics or the device credential, and the results go to
              // UserDetailsAuthCallback. With no KeyguardManager or an unsecured device, deletion
              // is requested at once with authenticated = true.
              ContextCompat.getSystemService(activity, KeyguardManager::class.java)
                .let {
                  if (it != null && it.isDeviceSecure) {
                    // The device lock is set. Prompt user to authenticate
                    BiometricPrompt(
                      this,
                      UserDetailsAuthCallback(activity),
                    ).authenticate(
                      BiometricPrompt.PromptInfo.Builder()
                        .setTitle(getString(R.string.re_authenticate_to_continue_dialog_title))
                        .setSubtitle(getString(R.string.re_authenticate_to_continue_dialog_subtitle))
                        .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
                        .build()
                    )
                  } else {
                    // device is unprotected. Do not prompt user to authenticate.
                    getTicketViewModel().deleteAccount(authenticated = true)
                  }
                }

              // This progress dialog is shown in both branches, right after the prompt is launched
              // or the delete is requested.
              dialogManager.show(
                DialogKind.Progress(
                  "dialog:delete_account_progress",
                  getString(R.string.profile_page_delete_account_dialog_progress_message),
                  null,
                )
              )
            }
            is Deleting -> {
              // Uses the same tag and message as the Loading progress dialog.
              dialogManager.show(
                DialogKind.Progress(
                  "dialog:delete_account_progress",
                  getString(R.string.profile_page_delete_account_dialog_progress_message),
                  null,
                )
              )
            }
            is Deleted -> {
              dialogManager.show(
                DialogKind.Success(
                  "dialog:delete_account_done",
                  getString(R.string.profile_page_delete_account_dialog_success_message),
                  DialogAction(
                    DialogResponse.Button1,
                    getString(R.string.dialog_manager_close)
                  ),
                  true,
                )
              )
            }
            is ShowError -> {
              // Shows a fixed failure message whose only button, close, is bound to Cancel.
              dialogManager.show(
                DialogKind.Error(
                  "dialog:delete_account_error",
                  getString(R.string.profile_page_delete_account_dialog_failure_message),
                  DialogAction(
                    DialogResponse.Cancel,
                    getString(R.string.dialog_manager_close)
                  )
                )
              )
            }
          }
        }
      }
      else -> {
        // Any kind other than 0 to 3 expects Unit and posts true to isLoading.
        p1 as Unit
        UserDetailsActivity.Companion
        activity.apply {
          getTicketViewModel().isLoading.postValue(true)
        }
      }
    }
    return Unit
  }
}
