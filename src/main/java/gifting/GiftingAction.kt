/*
 * Runs one of three fragment actions picked by kind: 0 disables input, 1 stops observing the
 * picker state and clears the giftee, any other value resubmits the typed email.
 */
package gifting

import checkout.GiftingCheckoutViewModel
import travel.nornerio.app.activities.purchase.gifting.GiftingFragment

class GiftingAction(val fragment: GiftingFragment, val kind: Int) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> {
				fragment.setInputEnabled(false)
			}
			1 -> {
				with(fragment) {
					(viewModel as GiftingCheckoutViewModel).pickerStateLiveData.removeObservers(
						viewLifecycleOwner
					)
					onGifteeChanged(null)
				}
			}
			else -> {
				with(fragment) {
					onGifteeChanged(binding.emailEditText.text.toString())
				}
			}
		}
	}
}
