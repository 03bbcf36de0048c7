/*
 * Observer behind TicketActivity's screen choice. Kind 0 watches the tamper state and finishes the
 * activity on detected or locked tampering. Any other kind takes a ticket resource. On the first
 * ticket with no back-stack entry, it hides the progress bar, stops observing and adds one
 * fragment: details, the ticket display or onboarding. A resource with no ticket but an error
 * shows the ticket error dialog instead.
 */
package app.ticketing

import analytics.events.RatingPromptManager
import analytics.events.TicketDisplayEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.add
import androidx.fragment.app.commit
import app.codec.TamperDetected
import app.codec.TamperLocked
import app.config4.RemoteConfigSettings
import app.navigation2.TicketCameraScreen
import app.navigation2.TicketLocationScreen
import app.resource.ValueHolder
import app.results.exceptionOrNull
import app.support.isCancelled
import app.support.isExpired
import app.support.isUnactivated
import app.support.isValidWithBuffer
import app.util2.isActive
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.security.model.TamperStateModel
import travel.nornerio.app.R
import travel.nornerio.app.activities.ticket.TicketActivity
import travel.nornerio.app.activities.ticket.onboarding.OnboardingFragment
import travel.nornerio.app.activities.ticket.ticketDetails.TicketDetailsFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.TicketDisplayFragment

class TicketStateObserver(
    val activity: TicketActivity,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val state = (data as TamperStateModel).state
                if (state is TamperDetected || state is TamperLocked) {
                    activity.finish()
                }
            }
            else -> {
                // A null resource does nothing. A resource without a ticket falls through to the
                // error check below.
                val resource = data as ValueHolder<*>?
                if (resource != null) {
                    val ticket = resource.valueOrNull() as TicketModel?
                    if (ticket != null) {
                        activity.binding.ticketProgressBar.visibility = View.GONE
                        // This check runs before observers are removed. While a back-stack entry
                        // exists, each later emission is therefore ignored but still delivered.
                        if (activity.supportFragmentManager.backStackEntryCount != 0) return // stop here if we are in another screen

                        // Removing the observers means later emissions of this live data cannot
                        // add more fragments to the container.
                        activity.ticketViewModel.liveData.removeObservers(activity)

                        // A missing intent or a missing extra counts as false.
                        val forceShowDetails = activity.intent?.getBooleanExtra("FORCE_SHOW_DETAILS", false) ?: false

                        when {
                            // Any one of these opens the details fragment, for example a forced
                            // view or an expired, cancelled or unactivated ticket. The buffered
                            // validity check takes the remote-config start leeway in seconds.
                            forceShowDetails ||
                                    ticket.isExpired(activity.clock) ||
                                    ticket.isValidWithBuffer(activity.clock, (activity.sessionScope as RemoteConfigSettings).ticketFutureStartLeewayInSecs) ||
                                    ticket.isCancelled() ||
                                    ticket.isUnactivated() -> {
                                // No back-stack entry is recorded here, unlike the display path.
                                activity.supportFragmentManager.commit {
                                    add<TicketDetailsFragment>(R.id.container)
                                }
                            }
                            else -> {
                                val showOnboardingLocation = activity.appService.isActive(TicketLocationScreen.instance)
                                // Camera onboarding also requires a visual validation ticket, on
                                // top of its screen being active.
                                val showOnboardingCamera = activity.appService.isActive(TicketCameraScreen.instance) && ticket.validationType == ValidationType.RenvoToVisualValidation

                                if (!showOnboardingLocation && !showOnboardingCamera) {
                                    activity.supportFragmentManager.commit {
                                        // This entry makes backStackEntryCount non-zero, which the
                                        // early return above relies on.
                                        addToBackStack(null)
                                        add<TicketDisplayFragment>(R.id.container)
                                    }
                                    (activity.networkService as RatingPromptManager).addPoints(TicketDisplayEvent.INSTANCE)
                                } else {
                                    // The flags travel as fragment arguments and are read back by
                                    // the TicketSupport extensions.
                                    activity.supportFragmentManager.commit {
                                        val arguments = Bundle().apply {
                                            putBoolean("SHOW_ONBOARDING_LOCATION_KEY", showOnboardingLocation)
                                            putBoolean("SHOW_ONBOARDING_CAMERA_KEY", showOnboardingCamera)
                                        }
                                        add<OnboardingFragment>(R.id.container, args = arguments)
                                    }
                                }
                            }
                        }
                        // Returning here keeps a loaded ticket from also reaching the error
                        // dialog.
                        return
                    }
                }
                if (resource != null) {
                    // A resource with neither a ticket nor an error leaves the progress bar as it
                    // is.
                    val error = resource.exceptionOrNull()
                    if (error != null) {
                        showTicketError(activity.dialogManager, activity, error)
                    }
                }
            }
        }
    }
}
