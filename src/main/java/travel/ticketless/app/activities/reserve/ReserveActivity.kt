/*
 * Runs the reservation flow as an edge-to-edge activity that also hosts dialogs. onCreate watches
 * account sign-out and logs an analytics event when launched from a shortcut. onPostCreate
 * installs the toolbar as the action bar and hooks a ReserveNavigationListener to the nav host.
 * Toolbar up, navigateBack and system back all go through onBackPressedDispatcher, where a
 * ReserveCloseHandler is registered.
 */
package travel.ticketless.app.activities.reserve

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import androidx.navigation.findNavController
import analytics.FirebaseAnalyticsTracker
import app.account.AccountViewModel
import app.navigation2.ScreenRegistry
import app.reservations2.ReserveCloseHandler
import app.reservations2.ReserveNavigationListener
import androidx.activity.addCallback
import app.util3.setAccessibilityLive
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.activityBinding
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioActivity
import travel.ticketless.app.databinding.ActivityReserveBinding
import v4.DialogHost
import v4.DialogManager
import datepicker.DividerItem

internal class ReserveActivity:
	BaseNornerioActivity( R.layout.activity_reserve ),
	DialogHost,
	DividerItem
{
	override val isEdgeToEdge: Boolean = true

	private val componentHolder = injectDialogManager()

	override val dialogManager: DialogManager
		get() = componentHolder.value

	// Registered while the activity is constructed, so it handles back presses from the start; the
	// same handler class, with argument 1, receives sign-out updates in onCreate.
	val backCallback = onBackPressedDispatcher.addCallback( onBackPressed = ReserveCloseHandler( this, 0 ) )

	override fun navigateBack() = onBackPressedDispatcher.onBackPressed()

	// Resolved from the activity scope on first access only, then cached; SYNCHRONIZED makes
	// concurrent first reads share one lookup.
	private val injectedLazy by lazy( LazyThreadSafetyMode.SYNCHRONIZED ) {
		scope.get<ScreenRegistry>()
	}

	/** The activity scope's screen registry (the reservations onboarding screens). */
	val screenRegistry: ScreenRegistry get() = injectedLazy

	val binding by activityBinding( ActivityReserveBinding::bind )

	override fun onCreate( savedInstanceState: Bundle? ) {
		super.onCreate( savedInstanceState )
		( accountViewModel as AccountViewModel ).signOutStatusLive
			.observe( this, ReserveCloseHandler( this, 1 ) )

		// A missing extra reads as false, so a normal launch logs nothing.
		val isFromShortcut = intent.getBooleanExtra( "travel.nornerio.app.from_shortcut", false )
		if ( isFromShortcut ) {
			( analytics as FirebaseAnalyticsTracker ).logEvent( "shortcut_open" ) {}
		}
	}

	override fun onOptionsItemSelected( item: MenuItem ) : Boolean {
		if ( item.itemId == android.R.id.home ) {
			// Sends the up button through the dispatcher, so it takes the same path as a system
			// back press.
			onBackPressedDispatcher.onBackPressed()
			return true
		}

		return super.onOptionsItemSelected( item )
	}

	override fun onPostCreate( savedInstanceState: Bundle? ) {
		super.onPostCreate( savedInstanceState )
		// Runs only after onCreate has finished.
		setSupportActionBar( binding.toolbar )
		binding.toolbar.setAccessibilityLive()
		supportActionBar?.apply {
			show()
			setDisplayHomeAsUpEnabled( true )
		}

		// Listens for destination changes of the nav host, given the app bar elevation in pixels
		val appBarElevation = TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics )
		// The 4dp elevation is passed in pixels, for example 8px on a screen with density 2.0.
		findNavController( R.id.navHost )
			.addOnDestinationChangedListener( ReserveNavigationListener( this, appBarElevation ))
	}

	// Animates the toolbar elevation from initial down to 0 over the duration set in resources,
	// for example from 8f to 0f.
	internal fun fadeOutToolbar( initial: Float ) {
		ValueAnimator
			.ofFloat( initial, 0f )
			.apply { duration = resources.getInteger( R.integer.reserve_appbar_fade_out_duration ).toLong() }
			.apply {
				start()
				addUpdateListener { animator ->
					binding.toolbar.elevation = animator.animatedValue as Float
				}
			}
	}

}
