/*
 * Implements one single-argument callback whose work is picked by caseId, covering ticket
 * validation screens, the reservations list, disruptions, login, alerts, a toggle and coroutine
 * continuations. invoke casts both its argument and receiver to the types the chosen case expects,
 * so a wrong pairing throws. The barcode and QR cases show the code drawable on success. On
 * failure they first stop observing ticketBarcode, then show a dialog and report the error. The
 * private log helper builds a LogMessage with caller details, but only when Logger2 enables the
 * level.
 */
package app.dispatch3

import kotlin.coroutines.Continuation
import alerts4.AlertsViewModel
import android.view.View
import app.di3.AgencyListItem
import app.di3.LoginViewModel
import app.executors.AppExecutors
import app.logging2.LogMessage
import app.logging2.Logger2
import app.reservations.list.ReservationsListAdapter
import app.resource.Failure
import app.resource.LoadingState
import app.resource.ValueHolder
import app.runnables.DelayedAction
import app.scheduling.BatchTask
import app.ticketing.QrCode
import app.ticketing.TicketViewModel
import app.ticketing.showBarcodeError
import app.toggles.ToggleState
import app.util2.exceptionOrNull
import app.util2.fadeOut
import app.util2.toErrorDisplay
import app.util3.ClassResolver
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.firebase_utx.crashlytics.reportError
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import java.util.Date
import travel.nornerio.app.R
import travel.ticketless.app.activities.alerts.AlertsContract
import travel.ticketless.app.activities.disruptions.DisruptionsContract
import travel.nornerio.app.activities.disruptions.DisruptionsViewModel
import travel.nornerio.app.activities.main.reservations.ReservationsFragment
import travel.nornerio.app.activities.main.reservations.reservationsList.ReservationsListFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.BarcodeValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.BaseValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.NumberValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.TicketerValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.UtQrValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.VisualValidationFragment

// Shared callback; caseId selects the behaviour and receiver is the captured target.
class TicketNoteItem(@JvmField val caseId: Int, @JvmField var receiver: Any?) : (Any?) -> Unit {

        /**
         * Selects the toggle case with no receiver. Since receiver is a var, case 10 does nothing
         * until a ToggleState is assigned.
         */
        constructor() : this(10, null)

        override fun invoke(it: Any?) {
            when (caseId) {
                 
                0 -> {
                    val state = it as ValueHolder<*>?
                    val fragment = receiver as BarcodeValidationFragment

                    // get() must yield a QrCode or null. A null state, or one without a value,
                    // leaves the image unchanged.
                    val bitmap = (state?.get() as QrCode?)?.codeImage

                    if (bitmap != null) {
                        log(ClassResolver.classOf(fragment), LogLevel.DEBUG) {
                            "TicketBarcode received barcode bitmap ${bitmap.intrinsicWidth}x${bitmap.intrinsicHeight}"
                        }

                        fragment.binding.image.setImageDrawable(bitmap)
                    }

                    // Failure handling runs only when the error is non-null. Observers are removed
                    // before the dialog, so later ticketBarcode emissions to this fragment cannot
                    // raise it again.
                    if (state is Failure<*>) {
                        val t = state.error
                        if (t != null) {
                            (fragment.viewModel as TicketViewModel).ticketBarcode.removeObservers(fragment.viewLifecycleOwner)
                            fragment.getDialogManager().showBarcodeError(fragment.requireContext(), t)

                            reportError(fragment.requireContext(), t, false)
                        }
                    }
                }
                
                1 -> {
                    val state = it as ValueHolder<*>

                    // A state carrying an exception is only reported; the screen itself is not
                    // changed.
                    state.exceptionOrNull()?.also { t ->
                        reportError((receiver as BaseValidationFragment).requireContext(), t, false)
                    }
                }
                
                2 -> {
                    val state = it as ValueHolder<*>?
                    if (state is Failure<*>) {
                        // t may be null here. It only feeds the log text, which would then read
                        // "Error: null".
                        val t = state.error
                        val fragment = receiver as NumberValidationFragment
                        val vm = fragment.viewModel as TicketViewModel

                        // Both barcode streams stop being observed, so neither can open this
                        // dialog a second time.
                        vm.ticketBarcode.removeObservers(fragment.viewLifecycleOwner)
                        vm.decodedBarcode.removeObservers(fragment.viewLifecycleOwner)

                        val dialogManager = fragment.getDialogManager()
                        val context = fragment.requireContext()
                        // The log tag is the dialog manager's class rather than the fragment's.
                        log(dialogManager.javaClass, LogLevel.ERROR) { "=== Unable to load numbers -> Error: $t" }

                        val message = context.getString(R.string.ticket_no_numeric_ticket_code)
                        // A single button, labelled from a string resource id, answers as Button1.
                        // The dialog is cancelable, so it can also be dismissed without the
                        // button.
                        val button = DialogAction(DialogResponse.Button1, context.getString(2132017530))
                        (dialogManager as DialogManagerImpl).show(
                                DialogKind.Error("dialog:ticket_number_error", message, button, cancelable = true)
                        )
                    }
                }
                
                3 -> {
                    val state = it as ValueHolder<*>?
                    val fragment = receiver as TicketerValidationFragment

                    val bitmap = (state?.get() as QrCode?)?.codeImage

                    if (bitmap != null) {
                        // The QR progress indicator is hidden when a drawable arrives and again in
                        // the error branch. A null state leaves it showing.
                        fragment.binding.progressQr.visibility = View.GONE
                        fragment.binding.qrImage.setImageDrawable(bitmap)
                    }

                    // Unlike case 0, this reacts to any state whose exceptionOrNull is non-null,
                    // not only to Failure instances.
                    state?.exceptionOrNull()?.also { t ->
                        fragment.binding.progressQr.visibility = View.GONE
                        (fragment.viewModel as TicketViewModel).ticketBarcode.removeObservers(fragment.viewLifecycleOwner)
                        fragment.getDialogManager().showBarcodeError(fragment.requireContext(), t)

                        reportError(fragment.requireContext(), t, false)
                    }
                }
                
                4 -> {
                    val state = it as ValueHolder<*>?
                    val fragment = receiver as UtQrValidationFragment

                    // Same flow as the ticketer case, applied to this fragment's own binding.
                    val bitmap = (state?.get() as QrCode?)?.codeImage

                    if (bitmap != null) {
                        fragment.binding.progressQr.visibility = View.GONE
                        fragment.binding.qrImage.setImageDrawable(bitmap)
                    }

                    state?.exceptionOrNull()?.also { t ->
                        fragment.binding.progressQr.visibility = View.GONE
                        (fragment.viewModel as TicketViewModel).ticketBarcode.removeObservers(fragment.viewLifecycleOwner)
                        fragment.getDialogManager().showBarcodeError(fragment.requireContext(), t)

                        reportError(fragment.requireContext(), t, false)
                    }
                }
                
                5 -> {
                    val state = it as ValueHolder<*>?

                    val code = state?.get() as QrCode?

                    state?.exceptionOrNull()?.also { t ->
                        (receiver as VisualValidationFragment).showError(t)
                    }
                }
                
                6 -> {
                    // Only the disruption's id is passed on to the view model.
                    val disruption = it as DisruptionsContract.Model.Disruption

                    (receiver as DisruptionsViewModel).openDisruption(disruption.id)
                }
                
                7 -> {
                    // Whatever throwable or null arrives, the continuation resumes successfully
                    // with Unit, so the suspended caller carries on normally.
                    it as Throwable?

                    @Suppress("UNCHECKED_CAST")
                    (receiver as Continuation<Unit>).resumeWith(Result.success(Unit))
                }
                
                8 -> {
                    it as ValueHolder<*>?
                    val fragment = receiver as ReservationsFragment

                    // Defers the work by 1000 ms through the root view's message queue, handing
                    // the fragment to DelayedAction case 13.
                    fragment.binding.root.postDelayed(DelayedAction(13, fragment), 1000L)
                }
                
                9 -> {
                    val state = it as ValueHolder<*>
                    val fragment = receiver as ReservationsListFragment

                    // When the state has no model, the size prints as null. For example: "got null
                    // reservations in state=...".
                    log(ClassResolver.classOf(fragment), LogLevel.DEBUG) {
                        "got ${(state.get() as ReservationListModel?)?.reservations?.size} reservations in state=$state"
                    }
                    // LoadingState shows the progress bar at once. Every other state fades it out,
                    // and this happens before the list or error views are updated.
                    if (state is LoadingState<*>) {
                        fragment.binding.progressReservations.visibility = View.VISIBLE
                    } else {
                        fragment.binding.progressReservations.fadeOut()
                    }

                    // Three outcomes follow: a model that is empty or filled, no model but an
                    // exception, or neither.
                    val model = state.get() as ReservationListModel?

                    if (model != null) {
                        val reservations = model.reservations
                        // An empty list shows the fragment's own empty-state text and icon in the
                        // error slot, and hides the list.
                        if (reservations.isEmpty()) {
                            fragment.binding.run {
                                textReservationsError.setText(fragment.getString(fragment.emptyStateHelp))
                                iconReservationsError.setImageResource(fragment.emptyStateIcon)
                                listReservations.visibility = View.GONE
                                textReservationsError.visibility = View.VISIBLE
                                iconReservationsError.visibility = View.VISIBLE
                            }
                        } else {
                            // The new list is handed to the adapter through the background
                            // executor, and the list view is made visible straight away. The batch
                            // may still be running when the list becomes visible.
                            val adapter = fragment.adapter as ReservationsListAdapter
                            // Hands the new list to the adapter on its background executor
                            (adapter.executors as AppExecutors).background.execute(BatchTask(reservations, 25, adapter))

                            fragment.binding.run {
                                textReservationsError.visibility = View.GONE
                                iconReservationsError.visibility = View.GONE
                                listReservations.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // With no model, an exception is mapped through errorMessages to a body
                        // string and an icon resource.
                        val t = state.exceptionOrNull()
                        if (t != null) {
                            val p = fragment.errorMessages.toErrorDisplay(t)

                            fragment.binding.run {
                                textReservationsError.setText(p.bodyRes)
                                iconReservationsError.setImageResource(p.iconRes)
                                listReservations.visibility = View.GONE
                                textReservationsError.visibility = View.VISIBLE
                                iconReservationsError.visibility = View.VISIBLE
                            }
                        } else {
                            // With no model and no exception, for example a loading state without
                            // data, all three views are hidden. The progress bar set above is left
                            // as the only indicator.
                            fragment.binding.run {
                                textReservationsError.visibility = View.GONE
                                iconReservationsError.visibility = View.GONE
                                listReservations.visibility = View.GONE
                            }
                        }
                    }
                }
                
                10 -> {
                    // A null argument makes the Boolean cast throw, while a null receiver is
                    // tolerated and skipped.
                    val enabled = it as Boolean
                    val toggle = receiver as ToggleState?
                    if (toggle != null) {
                        toggle.enabled = enabled
                    }
                }
                
                11 -> {
                    // postValue can be called from any thread. Observers of providerState receive
                    // the item later, on the main thread.
                    val item = it as AgencyListItem

                    (receiver as LoginViewModel).providerState.postValue(item)
                }
                
                12 -> {
                    // Resuming with a failure makes the suspended caller throw this error at its
                    // suspension point.
                    val error = it as Throwable

                    @Suppress("UNCHECKED_CAST")
                    (receiver as Continuation<Any?>).resumeWith(Result.failure(error))
                }
                else -> {
                    // Every caseId not listed above, including negative ones, is treated as an
                    // alert dismissal.
                    val alert = it as AlertsContract.Model.Alert
                    val viewModel = receiver as AlertsViewModel

                    val id = alert.id
                    // Dismisses a one-element list of ids. The subscription is added to
                    // compositeDisposable so it can be disposed together with the view model's
                    // other subscriptions.
                    val disposable = viewModel.repository.dismiss(listOf(id)).subscribe()
                    viewModel.compositeDisposable.add(disposable)
                }
            }
        }

        // Logs with the calling method and line taken from the current stack trace
        private inline fun log(tag: Class<*>, level: LogLevel, message: () -> Any?) {
            // When the level is disabled, nothing else runs, not even the message lambda.
            if (Logger2.isEnabled(level)) {
                // The function is inline, so this Throwable is created in the caller's frame. The
                // entry at index 4 is taken as the reported caller. For example, a 10-frame trace
                // uses frame 4, a 3-frame trace falls back to its last frame (index 2), and an
                // empty trace gives "n/a" and line -1.
                val stackTrace = Throwable().stackTrace
                val caller = when {
                    stackTrace.isEmpty() -> null
                    stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                    else -> stackTrace[4]
                }
                // A null message is logged as the text "null".
                val text = message()?.toString() ?: "null"
                val date = Date()
                val threadId = Thread.currentThread().id
                val threadName = Thread.currentThread().name
                val methodName = caller?.methodName ?: "n/a"
                val lineNumber = caller?.lineNumber ?: -1
                Logger2.log(
                        LogMessage(text, level, date, threadId, threadName, null, null, tag, methodName, lineNumber)
                )
            }
        }
    }
