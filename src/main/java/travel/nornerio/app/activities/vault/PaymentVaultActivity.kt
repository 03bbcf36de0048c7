/*
 * Hosts the payment vault screens inside a navigation host and exposes its injected DialogManager
 * through DialogHost and getPresenter. Once the views exist, it installs the bound toolbar as the
 * action bar and listens for destination changes. The toolbar's home button goes through
 * onBackPressedDispatcher, which is given a finish() action at construction.
 */
package travel.nornerio.app.activities.vault

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.findNavController
import app.ui.binding.PaymentVaultBinding
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.viewBinding
import extensions.pressedDispatcher
import helpers.setAccessibilityLive
import listeners.DestinationListener
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseActivity
import v4.DialogHost
import v4.DialogManager

class PaymentVaultActivity : BaseActivity(R.layout.activity_payment_vault),
	DialogHost {

	override val useUpNavigation = true

	override val dialogManager: DialogManager by injectDialogManager()

	val binding by viewBinding(PaymentVaultBinding::bind)

	init {
		onBackPressedDispatcher.pressedDispatcher { finish() }
	}

	/**
	 * Toolbar and navigation setup runs in onPostCreate, after onCreate has set the layout, so the
	 * binding can find the toolbar and the NavController can be found in the host fragment.
	 */
	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		setSupportActionBar(binding.toolbar)
		supportActionBar?.configure()
		findNavController(R.id.navigationHostFragment).addOnDestinationChangedListener(DestinationListener(2, this))

		binding.toolbar.setAccessibilityLive()
	}

	fun getPresenter(): DialogManager {
		return dialogManager
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// Returning true marks the up action as consumed, so the superclass does not also
			// handle it.
			android.R.id.home -> {
				onBackPressedDispatcher.onBackPressed()
				return true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}
}
