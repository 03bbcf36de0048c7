/*
 * A single Function1 whose kind picks one of four fragment callbacks. Kind 0 reacts to a ticket
 * value, 1 finishes the activity on back press, 2 moves the anti-fraud view with device
 * orientation, and any other kind stores the last used ticket id. Kind 0 installs the matching
 * validation fragment, applies the ticket colors, refreshes the theme, and then schedules a kind-3
 * instance on the io scheduler to save the ticket id. It also reports invalid tickets to a hosting
 * TicketSession. All kinds share the fragment's binding, fields and compositeDisposable.
 */
package app.ticketdisplay

import actions.FragmentAction
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.persistence.store.StoreManager
import common.contrastingTextColor
import common.exceptionOf
import common.putString
import extensions.horizontalAngle
import extensions.parseColorOrNull
import extensions.runWithContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass
import app.resource.ValueHolder
import sensors.OrientationObservation
import app.ticketing.TicketSession
import app.ticketing.TicketViewModel
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketNotValidException
import travel.nornerio.app.activities.ticket.ticketDisplay.TicketDisplayFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.BarcodeValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.RenvoToValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.NumberValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.TicketerValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.UtQrValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.VisualValidationFragment

/**
 * kind is fixed per instance. Any value other than 0, 1 or 2 routes to storeLatestTicket2, not
 * only 3.
 */
class TicketDisplayLambda(
    val fragment: TicketDisplayFragment,
    val kind: Int
): Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {

        when(kind){
            0 -> invoke1(p0)
            1 -> handleBackPress1(p0)
            2 -> orientationObservation1(p0)
            else -> storeLatestTicket2(p0)
        }
    }

    private fun invoke1(p0: Any?){
        // A null value skips all handling. A non-null one may carry a ticket, an error, or both
        // checks below.
        val value = p0 as ValueHolder<*>?
        if (value != null) {
            val ticketModel = value.getOrNull() as TicketModel?
            if (ticketModel != null) {
                // ignoreBrightness is set to true further down after the first ticket, so only the
                // first ticket emission swaps validation fragments.
                if (!fragment.ignoreBrightness) {
                    // Chosen by the ordinal of the ticket's validation type; other types have no fragment
                    val fragmentClassIfStillNeeded: KClass<out Fragment>? = when (ticketModel.validationType.ordinal) {
                        0 -> BarcodeValidationFragment::class
                        1 -> VisualValidationFragment::class
                        2 -> RenvoToValidationFragment::class
                        3 -> TicketerValidationFragment::class
                        4 -> UtQrValidationFragment::class
                        6 -> NumberValidationFragment::class
                        else -> null
                    }
                    if (fragmentClassIfStillNeeded != null)  {
                        val fragmentManager = fragment.childFragmentManager
                        val containerId = R.id.validationFragmentContainer
                        val validationFragment = fragmentManager.findFragmentById(containerId)
                        // The fragment is replaced only when the container is empty or holds a
                        // different class. A repeat of the same type keeps the existing instance.
                        if (validationFragment == null || validationFragment::class != fragmentClassIfStillNeeded) {
                            fragmentManager.beginTransaction().replace(
                                containerId,
                                fragmentClassIfStillNeeded.java,
                                null,
                                null
                            ).commit()
                        }
                    } else {
                        // Validation types without a fragment run FragmentAction(29) against the
                        // fragment instead.
                        runWithContext(fragment, FragmentAction(29))
                    }
                }
                fragment.ignoreBrightness = true
                // A malformed hex string yields null here, the same as a missing one.
                val primaryColor =
                    ticketModel.primaryColorHexCode?.let { parseColorOrNull(it) }
                val validationColor =
                    ticketModel.validationColorHexCode?.let { parseColorOrNull(it) }
                // The validation color wins: it becomes the background, and the bubble gets a
                // color that contrasts with it. With only a primary color, only the bubble
                // changes. With neither, the view is left as is.
                if (validationColor == null) {
                    if (primaryColor != null) {
                        fragment.binding.antiFraudView.bubbleColor = primaryColor
                    }
                } else {
                    val antiFraudView = fragment.binding.antiFraudView
                    antiFraudView.antiFraudBackgroundColor = validationColor
                    antiFraudView.bubbleColor = contrastingTextColor(validationColor, antiFraudView.context)
                }
                // Runs after the colors are set, so the refreshed theme sees them.
                fragment.refreshTheme()
                // Saving the ticket id runs on the io scheduler, off the main thread. Adding it to
                // the fragment's composite lets disposal cancel it.
                Observable.just(ticketModel.ticketId)
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onNext = TicketDisplayLambda(fragment, 3))
                    .addTo(fragment.compositeDisposable)
            }
            // Checked whether or not a ticket was found above.
            val throwable = exceptionOf(value)
            if (throwable is TicketNotValidException) {
                val ticketViewModel = fragment.sharedStateViewModel as TicketViewModel
                // Removing the observers on the view lifecycle stops further barcode updates from
                // reaching this fragment once the ticket is invalid.
                ticketViewModel.ticketBarcode.removeObservers(fragment.viewLifecycleOwner)
                val activityIfStillNeeded = fragment.activity
                // Only a hosting activity that implements TicketSession is told. Otherwise nothing
                // is reported.
                val ticketSession = if (activityIfStillNeeded is TicketSession) {
                    activityIfStillNeeded
                } else {
                    null
                }
                if (ticketSession != null) {
                    ticketSession.onTicketNotValid(true)
                }
            }
        }
    }

    private fun handleBackPress1(p0: Any?){
        p0 as OnBackPressedCallback
        // If the fragment is not attached, activity is null and nothing happens.
        fragment.activity?.finish()
    }

    private fun orientationObservation1(p0: Any?){
        val value = p0 as OrientationObservation
        val antiFraudView = fragment.binding.antiFraudView
        val dimDegrees = fragment.lazyValue.value
        // For example, a horizontal angle of 10 with dimDegrees 30 gives -10 / 30 * 15 = -5. For
        // the vertical value, a pitch of 15 gives (-0.5 + 1) * 3 = 1.5, and a pitch of 0 gives 3.
        antiFraudView.horizontalTranslationMultiplier = -horizontalAngle(value, dimDegrees) / dimDegrees * 15
        fragment.binding.antiFraudView.verticalTranslationMultiplier = (-value.pitch / dimDegrees + 1.0f) * 3
    }

    private fun storeLatestTicket2(p0: Any?){
        val ticketId = p0 as String
        // Written to the USER store under a single key, so each displayed ticket overwrites the
        // previous id.
        val store = fragment.preferences.getStore(StoreManager.StoreType.USER)
        val key = "last_used_ticket"
        putString(store, key, ticketId)
    }

}
