/*
 * Handles values pushed to the gifting fragment, choosing the handling by kind and casting the
 * untyped argument to the type that kind expects, so a value of another type throws
 * ClassCastException. The kinds cover email validation, the cancel warning, recipient lookup
 * results, storing the giftee, restoring the entered recipient and filling email suggestions.
 */
package gifting

import android.util.Patterns
import android.view.View
import android.widget.ArrayAdapter
import app.resource.Failure
import app.resource.Success
import app.resource.ValueHolder
import app.support.formatWithAppName
import app.util2.hideKeyboard
import checkout.GiftingCheckoutViewModel
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.gifting.GiftingFragment
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

class GiftingCallback(val fragment: GiftingFragment, val kind: Int) : (Any?) -> Unit {
	override fun invoke(o: Any?) {
		when (kind) {
			0 -> {
				val recipient = o as String
				with(fragment) {
					// A well-formed address clears the error and enables confirm; a malformed one
					// such as "ann@" shows the error text and calls disableActions.
					if (Patterns.EMAIL_ADDRESS.matcher(recipient).matches()) {
						binding.emailInputLayout.error = null
						binding.emailInputLayout.isEndIconVisible = true
						binding.confirmButton.isEnabled = true
					} else {
						binding.emailInputLayout.error = requireContext()
							.getString(R.string.gifting_error_please_enter_valid_email)
						disableActions()
					}
				}
			}
			1 -> {
				with(fragment) {
					(getDialogManager() as ZenbeVoDialogManager).show(
						DialogKind.Error(
							"dialog:cancel_gifting",
							requireContext().getString(R.string.gifting_cancel_warning_title),
							DialogAction(

								DialogResponse.Button1,
								requireContext().getString(R.string.gifting_cancel_warning_button_primary)
							),
							DialogAction(
								DialogResponse.Cancel,
								requireContext().getString(R.string.gifting_cancel_warning_button_secondary)
							)
						)
					)
				}
			}
			2 -> {
				val v = o as ValueHolder<Recipient>
				with(fragment) {
					if (v is Success) {
						val recipient = v.value
						val email = recipient.emailAddress

						// valid is compared with true and false separately because it is nullable,
						// so a Success whose recipient has valid == null changes nothing.
						if (recipient.valid == true) {
							onGifteeChanged(email)

						} else if (recipient.valid == false) {
							// Hides the progress bar before asking the user to verify an
							// unconfirmed recipient, whose email is formatted into the dialog
							// body.
							binding.giftingProgressBar.visibility = View.GONE

							(getDialogManager() as ZenbeVoDialogManager).show(
								DialogKind.Verification(
									"dialog:verify_recipient",
									requireContext().getString(R.string.gifting_recipient_not_verified),
									requireContext().formatWithAppName(email),
									requireContext().getString(R.string.gifting_recipient_not_verified_subtext),
									DialogAction(
										DialogResponse.Button1,
										requireContext().getString(R.string.action_ok)
									),
									DialogAction(
										DialogResponse.Cancel,
										requireContext().getString(R.string.action_cancel)
									),
									titleDividerIsAllowed = true
								)
							)
						}
					} else if (v is Failure) {
						(v.value)?.let {
							// A Failure that carries a recipient still passes its email on, so a
							// failed check does not block the giftee, while a null value is
							// ignored.
							onGifteeChanged(it.emailAddress)
						}
					}
				}
			}
			3 -> {
				val email = o as String?
				fragment.giftee = email
			}
			4 -> {
				with(fragment) {
					val giftee = o as GiftingData
					// A saved recipient is restored into the field with the cancel control shown;
					// otherwise any pending message fills the field, and with none the keyboard is
					// hidden.
					if (giftee.recipient != null) {
						binding.cancel.visibility = View.VISIBLE
						binding.emailEditText.setText(giftee.recipient)
					} else {
						(viewModel as GiftingCheckoutViewModel).pendingMessage?.let {
							binding.emailEditText.setText(it)
						} ?: binding.emailEditText.hideKeyboard()
					}
				}
			}
			else -> {
				// Replaces the email field's suggestion adapter with one dropdown row per given
				// string.
				val contacts = o as List<String>
				fragment.binding.emailEditText.setAdapter(
					ArrayAdapter(
						fragment.requireContext(),
						R.layout.item_dropdown,
						contacts.toTypedArray()
					)
				)
			}
		}
	}
}
