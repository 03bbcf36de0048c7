/*
 * Observers for the user details form: kinds 0 and 1 react to text changes in the first and last
 * name fields, and any other kind handles the result of a user update. A name change reruns
 * validateInput only while the changed field is enabled. An update result fades out the progress
 * bar and clears isUpdating, then enables editing on success or shows an error dialog on failure.
 */
package app.userdetails.ui

import app.resource.Failure
import app.resource.Success
import app.resource.ValueHolder
import app.ui.binding.UserDetailsBinding
import app.util2.fadeOut
import textchanges.TextChange
import travel.nornerio.app.activities.userDetails.UserDetailsActivity

internal class UserDetailsObserver(
  private val binding: UserDetailsBinding,
  private val activity: UserDetailsActivity,
  private val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(kind) {
      0 -> {
        p1 as TextChange
        UserDetailsActivity.Companion
        binding.apply {
          if (firstNameEditText.isEnabled) {
            activity.validateInput()
          }
        }
      }
      1 -> {
        p1 as TextChange
        UserDetailsActivity.Companion
        binding.apply {
          if (lastNameEditText.isEnabled) {
            activity.validateInput()
          }
        }
      }
      else -> {
        p1 as ValueHolder<*>
        UserDetailsActivity.Companion
        binding.apply {
          userDetailsProgressBar.fadeOut()
          // Clearing isUpdating lets back presses act again; it is cleared for every result,
          // including one that is neither Success nor Failure.
          activity.isUpdating = false
          when(p1) {
            is Success<*> -> {
              // Re-enables edit after a save, since leaving edit mode without a discard left it
              // disabled.
              this.editButton.isEnabled = true
            }
            is Failure<*> -> {
              activity.showErrorDialog("dialog:user_update_error", p1.error)
            }
            else -> {}
          }
        }
      }
    }
    return Unit
  }
}
