/*
 * A zero-argument action whose behavior is fixed by kind when it is built: it posts true to the
 * activity view model's isLoading, finishes the activity, requests account deletion as confirmed,
 * dismisses the current dialog through ErrorDialogHelper, or calls onAccountDeleted. Each
 * invocation returns Unit. Kinds 0 and 1 do the same thing, as do 2 and 3, and any kind above 5
 * falls through to onAccountDeleted, the same as 6.
 */
package app.userdetails.ui

import app.util3.ErrorDialogHelper
import functions.ZeroArgFunction
import travel.nornerio.app.activities.userDetails.UserDetailsActivity

internal class UserDetailsAction(private val activity: UserDetailsActivity, private val kind: Int) : ZeroArgFunction<Any?> {
  override fun invoke(): Any? {
    when(kind) {
      0 -> {
        UserDetailsActivity.Companion
        activity.apply {
          getTicketViewModel().isLoading.postValue(true)
        }
      }
      1 -> {
        UserDetailsActivity.Companion
        activity.apply {
          getTicketViewModel().isLoading.postValue(true)
        }
      }
      2 -> {
        UserDetailsActivity.Companion
        activity.apply {
          finish()
        }
      }
      3 -> {
        UserDetailsActivity.Companion
        activity.apply {
          finish()
        }
      }
      4 -> {
        UserDetailsActivity.Companion
        activity.apply {
          // Passes confirmed = true, while the biometric and unsecured-device paths pass
          // authenticated = true instead.
          getTicketViewModel().deleteAccount(confirmed = true)
        }
      }
      5 -> {
        UserDetailsActivity.Companion
        activity.apply {
          ErrorDialogHelper.dismiss(dialogManager)
        }
      }
      6 -> {
        UserDetailsActivity.Companion
        activity.apply {
          onAccountDeleted()
        }
      }
      else -> {
        UserDetailsActivity.Companion
        activity.apply {
          onAccountDeleted()
        }
      }
    }
    return Unit
  }
}
