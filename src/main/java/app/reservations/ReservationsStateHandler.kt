/*
 * Drives the reservations screen from callbacks, with type picking the branch. Kind 0 shows or
 * clears the tamper block, and kind 1 chooses among the list, the verify-email panel and the
 * sign-in panel. Kinds 2 to 5 cancel, start verification, open ReserveActivity or refresh. Any
 * other kind collapses or expands the reserve button by scroll amount. Kind 1 registers a kind-0
 * observer, so user info must arrive before tamper state is followed, and all branches share the
 * fragment's binding views.
 */
package app.reservations

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import app.account.model.UserInfo
import app.analytics.logScreenView
import app.resource.ValueHolder
import app.emailverification.EmailVerificationDialogs
import app.navigation.ActivityNavigator
import app.navigation.MainNavigator
import app.security.TamperedState
import app.tamper.TamperStateViewModel
import app.util3.setTabViewEnabled
import app.util3.setTabsEnabled
import co.zenbevo.android.lib.security.model.TamperStateModel
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import travel.nornerio.app.activities.main.reservations.ReservationsFragment
import travel.nornerio.app.activities.reserve.ReserveActivity

/**
 * Callbacks of [ReservationsFragment]; [type] selects which one this instance runs.
 */
class ReservationsStateHandler(val fragment: ReservationsFragment,
                               val type: Int): (Any?) -> Unit {

    /**
     * Each kind casts data to its own type, so a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(data: Any?) {
        when (type) {
            // tamper state
            0 -> {
                val model = data as TamperStateModel

                if (model.state is TamperedState) {
                    // Logging only while the block is still hidden keeps repeated tampered
                    // emissions from logging the screen view again.
                    if (fragment.binding.containerReservationsTamperBlock.visibility == View.GONE) {
                        fragment.analyticsTracker.logScreenView(fragment.requireActivity(), "home_reserve_block")
                    }
                    // All tabs go disabled and only the block container stays visible. The action
                    // button is re-enabled and the progress hidden, which undoes what kind 5 sets
                    // when it starts a refresh.
                    fragment.binding.tabsReservations.setTabsEnabled(false)
                    fragment.binding.pagerReservations.visibility = View.GONE
                    fragment.binding.containerReservationsTamperBlock.visibility = View.VISIBLE
                    fragment.binding.containerReservationsSignIn.visibility = View.GONE
                    fragment.binding.containerReservationsVerify.visibility = View.GONE
                    fragment.binding.actionButton.isEnabled = true
                    fragment.binding.progressReservationsTamper.visibility = View.INVISIBLE
                    fragment.binding.buttonReservationsReserve.visibility = View.GONE
                }
                else {
                    // Any state that is not TamperedState hands the screen back to the list.
                    fragment.showReservationsList()
                }
            }
            // signed-in user
            1 -> {
                val data = data as ValueHolder<*>
                // A null value falls through to the sign-in branch below.
                val userInfo: UserInfo? = data.get() as UserInfo?
                (fragment.authViewModel as TamperStateViewModel).stateLiveData.removeObservers(fragment.viewLifecycleOwner)

                // By this point every observer the view lifecycle had on stateLiveData has been
                // removed. Only this verified branch adds a kind-0 handler back, so the unverified
                // and sign-in states no longer react to tamper state.
                if (userInfo != null && userInfo.isValid() && userInfo.emailVerified) {
                    fragment.showReservationsList()
                    (fragment.authViewModel as TamperStateViewModel).stateLiveData.observe(fragment.viewLifecycleOwner,
                        ReservationsStateHandler(fragment, 0)::invoke)
                }
                else if (userInfo != null && userInfo.isValid() && !userInfo.emailVerified) {
                    // The screen view is logged only on the change into the verify panel, not on
                    // each emission.
                    if (fragment.binding.containerReservationsVerify.visibility == View.GONE) {
                        fragment.analyticsTracker.logScreenView(fragment.requireActivity(), "home_reserve_verify_email")
                    }
                    // Tabs come back on, but tab 1 stays disabled and tab 0 is forced selected, so
                    // only the first tab is reachable.
                    fragment.binding.tabsReservations.setTabsEnabled(true)
                    fragment.binding.tabsReservations.getTabAt(1)?.setTabViewEnabled(false)
                    fragment.binding.tabsReservations.selectTab(fragment.binding.tabsReservations.getTabAt(0), true)
                    fragment.binding.pagerReservations.visibility = View.GONE
                    fragment.binding.containerReservationsTamperBlock.visibility = View.GONE
                    fragment.binding.containerReservationsSignIn.visibility = View.GONE
                    fragment.binding.containerReservationsVerify.visibility = View.VISIBLE
                    // As in the tamper block, this re-enables the button and hides the progress
                    // left by a kind-5 refresh.
                    fragment.binding.actionButton.isEnabled = true
                    fragment.binding.progressReservationsTamper.visibility = View.INVISIBLE
                    fragment.binding.buttonReservationsReserve.visibility = View.GONE
                }
                else {
                    // The screen view is logged only when the sign-in panel was hidden before.
                    if (fragment.binding.containerReservationsSignIn.visibility == View.GONE) {
                        fragment.analyticsTracker.logScreenView(fragment.requireActivity(), "home_reserve_sign_in")
                    }
                    fragment.binding.tabsReservations.setTabsEnabled(true)
                    fragment.binding.tabsReservations.getTabAt(1)?.setTabViewEnabled(false)
                    fragment.binding.tabsReservations.selectTab(fragment.binding.tabsReservations.getTabAt(0), true)
                    fragment.binding.pagerReservations.visibility = View.GONE
                    fragment.binding.containerReservationsTamperBlock.visibility = View.GONE
                    fragment.binding.containerReservationsSignIn.visibility = View.VISIBLE
                    fragment.binding.containerReservationsVerify.visibility = View.GONE
                    // Unlike the verify branch, this one leaves the action button's enabled state
                    // unchanged.
                    fragment.binding.buttonReservationsReserve.visibility = View.GONE
                    fragment.binding.progressReservationsTamper.visibility = View.INVISIBLE
                }
            }
            2 -> {
                (fragment.presenter as MainNavigator).onCancel()
            }
            3 -> {
                EmailVerificationDialogs.startVerification(fragment)
            }
            4 -> {
                val presenter = (fragment.presenter as MainNavigator)
                ActivityNavigator.startActivity(
                    presenter.activity,
                    ReserveActivity::class,
                    ActivityTransition.SlideUp,
                    ActivityTransition.SlideDown
                )
            }
            5 -> {
                // The button stays disabled and the progress visible until a later kind-0 or
                // kind-1 emission resets them.
                fragment.binding.actionButton.isEnabled = false
                fragment.binding.progressReservationsTamper.visibility = View.VISIBLE
                (fragment.viewModel as ReservationsViewModel).source.refresh()
            }
            // list scroll position: collapses or expands the reserve button
            else -> {
                // Any positive value counts as scrolled: data 0 expands the button and 120
                // collapses it.
                val tabIsTickets = (data as Int) > 0

                if (tabIsTickets) {
                    // The initialized flag records the expanded state, so each change runs once.
                    // With values 40 then 90, only 40 starts the collapse; 90 finds the flag
                    // already false.
                    if (fragment.binding.buttonReservationsReserve.initialized) {
                        fragment.binding.buttonReservationsReserve.initialized = false
                        (fragment.binding.buttonReservationsReserve.binding.label as MotionLayout).setTransitionDuration(fragment.binding.buttonReservationsReserve.getAnimationDuration(false))
                        (fragment.binding.buttonReservationsReserve.binding.label as MotionLayout).transitionToEnd()
                    }
                }
                else {
                    // Expansion runs only when the button was collapsed, using the duration
                    // getAnimationDuration gives for true.
                    if (!fragment.binding.buttonReservationsReserve.initialized) {
                        fragment.binding.buttonReservationsReserve.initialized = true
                        (fragment.binding.buttonReservationsReserve.binding.label as MotionLayout).setTransitionDuration(fragment.binding.buttonReservationsReserve.getAnimationDuration(true))
                        (fragment.binding.buttonReservationsReserve.binding.label as MotionLayout).transitionToStart()
                    }
                }
            }
        }
    }
}
