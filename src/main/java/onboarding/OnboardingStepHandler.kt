/*
 * Runs the ticket onboarding flow as a callback on one OnboardingFragment, whose presenter,
 * pageSubject, fragment managers and permission launcher all serve as shared state. Each call gets
 * either a FragmentModuleScope (kind 0) or a step object, and reacts by pushing the next step into
 * pageSubject or by swapping fragments. Steps move from the location page through a location
 * request to the camera page and a camera permission check. The flow ends by replacing the host
 * container with TicketDisplayFragment and reporting a TicketDisplayEvent to the rating prompt
 * manager.
 */
package onboarding

import androidx.fragment.app.commit
import androidx.fragment.app.replace
import checks.LocationRequests
import checks.ScreenChecks
import analytics.events.RatingPromptManager
import analytics.events.TicketDisplayEvent
import kotlin.jvm.functions.Function1
import app.util2.ParcelWriter
import permissions.PermissionResults
import scopes.FragmentModuleScope
import app.navigation2.BottomNavContext
import app.navigation2.TicketCameraScreen
import app.navigation2.TicketLocationScreen
import support.isCameraOnboardingShown
import support.isLocationOnboardingShown
import travel.nornerio.app.R
import travel.nornerio.app.activities.ticket.onboarding.CameraOnboardingFragment
import travel.nornerio.app.activities.ticket.onboarding.LocationOnboardingFragment
import travel.nornerio.app.activities.ticket.onboarding.OnboardingFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.TicketDisplayFragment

class OnboardingStepHandler(val fragment: OnboardingFragment, val kind: Int) :
    Function1<Any, Any> {

    // kind 0 receives a FragmentModuleScope, any other kind receives an onboarding step
    override fun invoke(p1: Any): Any {
        val unit = Unit
        return when (kind) {
            0 -> {
                // The cast only checks the argument's type: a wrong type throws ClassCastException
                // before anything is emitted.
                p1 as FragmentModuleScope
                // Camera comes next only when both the camera onboarding check and shouldShow for
                // TicketCameraScreen are true; otherwise onboarding goes straight to
                // DoneStepEvent.
                fragment.pageSubject.onNext(
                    if (fragment.isCameraOnboardingShown() && ScreenChecks.shouldShow(fragment.presenter, TicketCameraScreen)) CameraStepEvent else DoneStepEvent
                )
                unit
            }
            else -> {
                p1 as AttachListener
                when {
                    // StripeStepFactory falls to the outer else, which loads
                    // LocationOnboardingFragment into the child content frame without animations.
                    p1 != StripeStepFactory -> {
                        when {
                            // The location screen is marked shown before the request, so the mark
                            // is kept even when no result comes back and the early return skips
                            // the emission.
                            p1 == TicketModelItem -> {
                                (fragment.presenter as BottomNavContext).markShown(TicketLocationScreen)
                                // The next step is only emitted when a request result is available
                                fragment.pageSubject.onNext(
                                    LocationRequests.request(
                                        fragment.locationRequester,
                                        fragment.requireActivity(),
                                        fragment.locationCallback
                                    )?.let { PermissionResults.isGranted(it) }?.let {
                                        // This is the same camera-or-done choice used for kind 0,
                                        // made once a location result exists.
                                        if (fragment.isCameraOnboardingShown() && ScreenChecks.shouldShow(fragment.presenter, TicketCameraScreen)) CameraStepEvent else DoneStepEvent
                                    } ?: return unit
                                )
                            }
                            p1 == CameraStepEvent -> {
                                val pageIndicator = fragment.binding.pageIndicator
                                val pageCount = fragment.pageCount
                                // Only with more than one page is the last dot selected, e.g.
                                // pageCount 3 selects index 2; a single page leaves the indicator
                                // untouched.
                                if (pageCount > 1) {
                                    pageIndicator.setSelection(pageCount - 1)
                                }
                                fragment.childFragmentManager.commit {
                                    // Enter, exit and pop animations are set only when this check
                                    // is true; otherwise the camera page replaces the content with
                                    // none.
                                    if (fragment.isLocationOnboardingShown()) {
                                        setCustomAnimations(
                                            R.anim.onboarding_enter,
                                            R.anim.onboarding_exit,
                                            R.anim.onboarding_pop_enter,
                                            R.anim.nav_default_pop_exit_anim
                                        )
                                    }
                                    replace(R.id.onboardingContentFrame, CameraOnboardingFragment())
                                }
                            }
                            p1 == TicketStepEvent -> {
                                (fragment.presenter as BottomNavContext).markShown(TicketCameraScreen)
                                // If CAMERA is already held, onboarding ends at once; otherwise
                                // the launcher requests it and this branch emits nothing.
                                if (ParcelWriter.hasPermission(
                                        fragment.requireContext(),
                                        "android.permission.CAMERA"
                                    )
                                ) {
                                    fragment.pageSubject.onNext(DoneStepEvent)
                                } else {
                                    fragment.permissionLauncher.launch(arrayOf("android.permission.CAMERA"), null)
                                }
                            }
                            p1 == DoneStepEvent -> {
                                // With no activity attached, the safe calls skip the transaction,
                                // but the TicketDisplayEvent below is still handled.
                                fragment.activity?.supportFragmentManager?.commit {
                                    setCustomAnimations(
                                        R.anim.fragment_fade_enter,
                                        R.anim.fragment_fade_exit
                                    )
                                    replace<TicketDisplayFragment>(R.id.fragmentContainer)
                                }
                                (fragment.permissionHelper as RatingPromptManager).handleEvent(TicketDisplayEvent)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    else -> fragment.childFragmentManager.commit {
                        replace<LocationOnboardingFragment>(R.id.onboardingContentFrame)
                    }
                }
                // Each matched branch ends in Unit; a step matching none of the cases throws
                // NoWhenBranchMatchedException instead.
                unit
            }
        }
    }
}
