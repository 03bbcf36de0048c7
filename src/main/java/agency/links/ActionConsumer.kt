/*
 * Routes one RxJava callback to one of many unrelated actions, chosen by the integer kind fixed at
 * construction. The only entry point is accept, which switches on kind. Most branches cast target,
 * and often the emitted value, to one specific type, so a kind that does not match those runtime
 * types ends in a ClassCastException. The branches push state into RxJava subjects or LiveData
 * held by the target, persist models through the target's stores, show dialogs, or schedule and
 * cancel WorkManager jobs. The private log helper is shared by the branches that log, and each
 * entry records the calling frame's method name and line number.
 */
package agency.links

import analytics.events.RatingPromptManager
import analytics.events.ReservationEvent
import android.os.Build
import android.util.Patterns
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkManager
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserInfoWorker
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.payment.stripe.card.StripeCardAddActivity
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import co.zenbevo.android.lib.reservations_api.model.ReservationStatusModel
import co.zenbevo.android.lib.security.impl.ClockDriftManager
import co.zenbevo.android.lib.security.impl.ZenbeVoTamperManager
import co.zenbevo.android.lib.security.model.TamperStateModel
import app.sessions2.SessionScheduler
import co.zenbevo.android.lib.ui.datepicker.mode.RangeDateMode
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import app.codec.ClockDriftModel
import codec.Serializers
import colors.ColorStateLists
import colors.Colors
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import app.reserve.confirmation.ReservationConfirmationViewModel
import diagnostics.StackTraces
import app.dispatch4.ActionLambda
import extensions.ClassTags
import extensions.ContextLaunchers
import app.util3.isWithinGracePeriod
import app.stopcalls.FavouritesViewModel
import app.util.InteropUtils
import io.reactivex.rxjava3.functions.Consumer
import app.journey.results.JourneyResultViewHolder
import app.journey.results.SegmentTapEvent
import logging.LogEntry
import logging.Logger
import app.galriLio.ArrivalNotificationCallback
import app.bindings.factory.PaymentViewModel
import app.manage.favourites.PlaceRowViewHolder
import app.reservation.ReservationViewModel
import app.reservations.ReservationDateComparator
import app.reservations.ReservationsViewModel
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import routing.RouterImpl
import scheduling.WorkerScheduler
import sessions.SessionWorkerManager
import stores.StoreExtensions
import kotlinx.coroutines.Job
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent as TextChangeEvent
import tracking.LoadTracker
import travel.nornerio.app.activities.customLinks.CustomLinksFragment
import agency.links.CustomLinksViewModel as CustomLinksViewModelImpl
import travel.nornerio.app.activities.reserve.TripsRequest
import travel.nornerio.app.activities.reserve.trips.SelectTripsFragment
import travel.nornerio.app.activities.reserve.trips.inbound.SelectInboundFragment
import travel.nornerio.app.activities.reserve.trips.outbound.SelectOutboundFragment
import travel.nornerio.app.activities.susi.common.SusiActivity
import travel.nornerio.app.activities.susi.common.forgotPassword.ForgotPasswordFragment
import travel.nornerio.app.activities.susi.forced.ForcedSusiActivity
import travel.nornerio.app.activities.susi.forced.emailVerification.EmailVerificationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.RenvoToValidationFragment
import travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
import travel.nornerio.app.activities.userDetails.UserDetailsActivity
import travel.nornerio.app.activities.vault.definitions.PaymentDefinitionsFragment
import travel.nornerio.app.liveMonitoring.NornerioLiveMonitoringService
import travel.nornerio.app.ui.views.EditablePlaceRowView
import trips.SelectTripsViewModel
import app.reservations2.TripSearchViewModel
import app.util2.ResourceStateUtil
import util.closeScreen
import util.navigateBack
import java.util.Date
import java.util.Optional
import java.util.concurrent.TimeUnit
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl
import app.account.model.AccountManager
import storage.StoreProvider

/**
 * Consumer whose action is selected by [kind]; [target] is the object the action works on.
 */
class ActionConsumer(@JvmField val kind: Int, @JvmField val target: Any) : Consumer<Any> {

    // Writes a log entry tagged with the calling frame's method name and line number.
    private inline fun log(level: LogLevel, tag: Class<*>, message: () -> Any?) {
        // The stack capture and the message lambda both run only when the level is enabled, so
        // callers can build costly message strings without paying for them when logging is off.
        if (Logger.isEnabled(level)) {
            val stackTrace = StackTraces.capture("stackTrace")
            // With more than four captured frames the frame at index 4 is used; otherwise the last
            // frame is used. For example, a 3-frame trace yields index 2 and a 10-frame trace
            // yields index 4. An empty trace gives no frame, so the entry gets method name n/a and
            // line -1.
            val element = if (stackTrace.isEmpty()) {
                null
            } else if (stackTrace.size <= 4) {
                stackTrace[stackTrace.size - 1]
            } else {
                stackTrace[4]
            }
            // A null message is logged as the text null rather than failing.
            val text = message()?.toString() ?: "null"
            val date = Date()
            val id = Thread.currentThread().id
            val name = Thread.currentThread().name
            val methodName = element?.methodName ?: "n/a"
            val lineNumber = element?.lineNumber ?: -1
            // Besides the resolved caller frame, the entry carries the current thread's id and
            // name and the time the entry was built.
            Logger.log(LogEntry(text, level, date, id, name, null, null, tag, methodName, lineNumber))
        }
    }

    /**
     * The suppression covers the unchecked cast to Resource of ReservationListModel in kind 10.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // Each kind from 0 to 28 has its own branch. Any other value, including negatives, falls
        // into the else branch, which assumes an EmailVerificationFragment target.
        when (this.kind) {
            26 ->
                (this.target as SusiActivity).closeScreen()
            // Shows a progress dialog under the tag dialog:add_card_progress, with its message
            // read from a string resource. The emitted value is not used.
            20 -> {
                val activity = this.target as StripeCardAddActivity
                val dialogManager = activity.dialogManager
                val string = activity.getString(2132017519)
                (dialogManager as ZenbeVoDialogManager).show(DialogKind.Progress("dialog:add_card_progress", string, null))
            }
            18 -> {
                // Cancels every unique session work listed in workNames and clears each worker's
                // stored hash in the global store. It then publishes an empty session map so
                // observers see no sessions.
                val scheduler = this.target as SessionScheduler
                val workerManager = scheduler.workerManager as SessionWorkerManager
                log(LogLevel.DEBUG, SessionWorkerManager::class.java) { "Stopping all session workers" }
                for ((spec, workName) in workerManager.workNames) {
                    WorkManager.getInstance(workerManager.context).cancelUniqueWork(workName)
                    // The store key is built from the spec type: a type of x gives the key
                    // worker_x_session_worker_hash.
                    val workerName = spec.type + "_session_worker"
                    val unit = TimeUnit.HOURS
                    val triggers = LinkedHashSet<Constraints.ContentUriTrigger>()
                    val networkType = NetworkType.CONNECTED
                    val contentTriggers = if (Build.VERSION.SDK_INT >= 24) triggers.toSet() else emptySet()
                    Constraints(networkType, false, false, false, false, -1L, -1L, contentTriggers)
                    // Puts null under that worker's hash key in the GLOBAL store, once for each
                    // entry of workNames.
                    StoreExtensions.putString(
                        (workerManager.storeProvider as StoreManager).getStore(StoreManager.StoreType.GLOBAL),
                        "worker_" + workerName + "_hash",
                        null
                    )
                }
                // This emits only once, after the loop, so subscribers are notified after all the
                // cancellations have been requested.
                scheduler.sessionsSubject.onNext(emptyMap())
            }
            16 -> {
                // The model is written to the user store before it is emitted, so the store write
                // happens before subscribers are notified.
                val model = value as TamperStateModel
                val manager = this.target as ZenbeVoTamperManager
                manager.userStore.put("tamper_state_key", model, Serializers.TAMPER_STATE)
                manager.tamperStateSubject.onNext(model)
            }
            17 -> {
                val model = value as TamperStateModel
                // Logs the new tamper state, keeps its state field on the view model, and posts
                // the whole model to LiveData. postValue lets this branch run off the main thread.
                val viewModel = this.target as ReservationViewModel
                log(LogLevel.INFO, ClassTags.of(viewModel)) { "=== New tamper state -> $model" }
                viewModel.tamperStatus = model.state
                viewModel.tamperStateLiveData.postValue(model)
            }
            // Clears focus from the editable row's text field and ignores the emitted value.
            4 ->
                ((((this.target as PlaceRowViewHolder).binding.placeRowView as EditablePlaceRowView).binding.editText) as TextInputEditText).clearFocus()
            3 -> {
                val viewModel = this.target as PelmeTorViewModel
                // Re-emits the current token state as Loading while keeping its data, so observers
                // can show progress without losing the last value. If the subject has no value
                // yet, nothing is emitted.
                val state = viewModel.tokenStateSubject.value
                if (state != null) {
                    viewModel.tokenStateSubject.onNext(Loading(state.data))
                }
            }
            19 ->
                (this.target as SelectTripsFragment).reloadTrips()
            // Unlike the tamper branch, this branch emits the drift first and persists it
            // afterwards.
            15 -> {
                val drift = value as ClockDriftModel
                val manager = this.target as ClockDriftManager
                manager.driftSubject.onNext(drift)
                manager.userStore.put("clock_drift_model", drift, Serializers.CLOCK_DRIFT)
            }
            11 -> {
                // Logs the throwable at ERROR level, tagged by the target's class. The target is
                // never cast here, so any object is accepted.
                val error = value as Throwable
                log(LogLevel.ERROR, ClassTags.of(this.target)) {
                    InteropUtils.concat("=== Unable to process event -> ", error)
                }
            }
            // Forwards the emitted value unchanged as the selected link.
            0 ->
                ((this.target as CustomLinksFragment).viewModel as CustomLinksViewModelImpl)
                    .selectedLink.postValue(value)
            6 ->
                (this.target as UserDetailsActivity).navigator().navigateBack()
            12 -> {
                // Turns a date mode into an Optional for the passengers subject. A valid single
                // date becomes a pair of that date and null, and a valid range becomes the range
                // itself. An invalid mode, or a mode with no date, becomes Optional.empty. Any
                // other value type emits nothing.
                val viewModel = this.target as TripSearchViewModel
                when (value) {
                    is SingleDateMode -> {
                        // isValid gates the date, so an invalid mode is treated the same as a
                        // missing date.
                        val selectedDate = (if (value.isValid()) value else null)?.selectedDate
                        if (selectedDate != null) {
                            viewModel.passengersSubject.onNext(Optional.of(Pair(selectedDate, null)))
                        } else {
                            viewModel.passengersSubject.onNext(Optional.empty())
                        }
                    }
                    is RangeDateMode -> {
                        val range = (if (value.isValid()) value else null)?.getRange()
                        if (range != null) {
                            viewModel.passengersSubject.onNext(Optional.of(range))
                        } else {
                            viewModel.passengersSubject.onNext(Optional.empty())
                        }
                    }
                }
            }
            21 -> {
                // The value is a pair of a resource state and a count. The count may arrive as any
                // Number and is narrowed with toInt, so a Long 3 becomes the Int 3.
                val pair = value as Pair<*, *>
                val state = pair.first as Resource<*>
                val count = (pair.second as Number).toInt()
                (this.target as SelectInboundFragment).showTrips(state, count)
            }
            22 -> {
                // Same unpacking as kind 21, but the trips go to the outbound fragment.
                val pair = value as Pair<*, *>
                val state = pair.first as Resource<*>
                val count = (pair.second as Number).toInt()
                (this.target as SelectOutboundFragment).showTrips(state, count)
            }
            27 -> {
                val event = value as TextChangeEvent
                val fragment = this.target as ForgotPasswordFragment
                // Clears any earlier error on the email field before the text is checked again.
                fragment.requireBinding().emailLayout.setError(null)
                // matches() tests the entire text, not just an address somewhere inside it. A
                // match enables the submit button with one colour pair; otherwise the button is
                // disabled with the other pair.
                val matches = Patterns.EMAIL_ADDRESS.matcher(event.text.toString()).matches()
                val button: MaterialButton = fragment.requireBinding().submitButton
                if (matches) {
                    button.setEnabled(true)
                    button.setBackgroundTintList(ColorStateLists.of(2131100644, button.getContext()))
                    button.setTextColor(Colors.get(button.getContext(), 2131100629))
                } else {
                    button.setEnabled(false)
                    button.setBackgroundTintList(ColorStateLists.of(2131100496, button.getContext()))
                    button.setTextColor(Colors.get(button.getContext(), 2131100492))
                }
                // The end icon is shown only while the text is a matching address.
                fragment.requireBinding().emailLayout.setEndIconVisible(matches)
            }
            1 -> {
                // requireContext throws if the fragment is not attached when the value arrives.
                val context = (this.target as RenvoToValidationFragment).requireContext()
                ContextLaunchers.launch(context)
            }
            9 ->
                (this.target as LoadTracker).started = true
            // Cancels the coroutine job with no cause attached.
            5 ->
                (this.target as Job).cancel(null)
            28 ->
                (this.target as ForcedSusiActivity).closeScreen()
            7 -> {
                val level = LogLevel.DEBUG
                // A true value schedules the periodic user info refresh. A false value cancels it,
                // resets the scheduler, clears the preference store and notifies that store's
                // observers.
                val manager = this.target as ZenbeVoUserManager
                if (value as Boolean) {
                    val scheduler = manager.refreshStore as WorkerScheduler
                    val request = scheduler.createRequest(ZenbeVoUserInfoWorker::class, null)
                    // createRequest may return null, in which case nothing is logged or enqueued.
                    if (request != null) {
                        log(level, WorkerScheduler::class.java) { "Starting user info background refresh" }
                        // The UPDATE policy updates an existing periodic work of the same name
                        // instead of adding a second one.
                        WorkManager.getInstance(scheduler.context).enqueueUniquePeriodicWork("ut_user_info_background_refresh", ExistingPeriodicWorkPolicy.UPDATE, request)
                    }
                } else {
                    val scheduler = manager.refreshStore as WorkerScheduler
                    log(level, WorkerScheduler::class.java) { "Stopping user info background refresh" }
                    WorkManager.getInstance(scheduler.context).cancelUniqueWork("ut_user_info_background_refresh")
                    scheduler.reset()
                    val store = manager.preferenceStore()
                    val editor = store.preferences.edit()
                    editor.clear()
                    // commit writes synchronously, so the preferences are already cleared before
                    // the listeners below are called.
                    editor.commit()
                    // Every registered observable whose listener is set gets onChanged(null),
                    // because its stored value has been removed.
                    for ((_, observable) in store.observables) {
                        observable.listener?.onChanged(null)
                    }
                }
            }
            8 -> {
                val model = value as PaymentDefinitionModel
                val fragment = this.target as PaymentDefinitionsFragment
                // The chosen definition is kept on the fragment before the purchase starts with
                // the hosting activity's intent.
                fragment.paymentDefinition = model
                (fragment.viewModel as PaymentViewModel).purchase(model, fragment.requireActivity().intent)
            }
            23 -> {
                val request = value as TripsRequest
                with(this.target as SelectTripsViewModel) {
                    // The departing date is selected first, then the passenger count is published,
                    // and finally the search runs with the same date and passengers.
                    selectDate(request.departing, null)
                    // The count is the sum over passenger groups; groups with counts 2 and 1 give
                    // 3.
                    passengerCountSubject.onNext(request.passengers.sumOf { it.count })
                    searchTrips(request.route, request.direction, request.origin, request.destination, request.departing, request.passengers)
                }
            }
            24 -> {
                val event = value as SegmentTapEvent
                with(this.target as JourneyResultViewHolder) {
                    val parent = itemView.parent as? ViewGroup
                    // If the item has no ViewGroup parent, or the container has no foreground, the
                    // hotspot step is skipped, but the container is still set pressed below.
                    if (parent != null) {
                        val foreground = (binding.container as ConstraintLayout).foreground
                        if (foreground != null) {
                            // Converts the tap into the item's own coordinates by subtracting the
                            // parent and item offsets. For example, x 250 with parent left 10 and
                            // item left 40 gives 200.
                            val x = event.x - parent.left - itemView.left
                            val parentTop = parent.top.toFloat()
                            foreground.setHotspot(x, event.y - parentTop - itemView.top)
                        }
                    }
                    (binding.container as ConstraintLayout).setPressed(true)
                }
            }
            10 -> {
                val state = value as Resource<ReservationListModel>
                // Splits one reservation list into the all, return and outbound LiveData streams.
                val data = state.data
                val level = LogLevel.DEBUG
                val viewModel = this.target as ReservationsViewModel
                if (data != null) {
                    // The list is sorted with ReservationDateComparator(0) before partitioning,
                    // and partition keeps order, so both split lists stay in that sorted order.
                    val sorted = data.copy(reservations = data.reservations.sortedWith(ReservationDateComparator(0)))
                    val tag = ClassTags.of(viewModel)
                    val reservations = sorted.reservations
                    log(level, tag) {
                        "Reservations found " + reservations.size + " in " + ResourceStateUtil.stateName(state) + " state "
                    }
                    viewModel.allLiveData.postValue(state)
                    // Reserved trips still within their grace period go to the return list, the rest to outbound.
                    val (reserved, others) = reservations.partition {
                        // Both conditions must hold, so a Reserved trip past its grace period goes
                        // to the outbound list.
                        it.status == ReservationStatusModel.Reserved &&
                            it.isWithinGracePeriod((viewModel.router as RouterImpl).getDisplayConfig(), viewModel.clock)
                    }
                    val reservedList = sorted.copy(reservations = reserved)
                    val otherList = sorted.copy(reservations = others)
                    // Both split lists are wrapped through copyWithValue with the same incoming
                    // state, so the two posts come from one resource.
                    viewModel.returnLiveData.postValue(ResourceStateUtil.copyWithValue(state, reservedList))
                    viewModel.outboundLiveData.postValue(ResourceStateUtil.copyWithValue(state, otherList))
                } else {
                    val tag = ClassTags.of(viewModel)
                    log(level, tag) { "Reservations state=" + ResourceStateUtil.stateName(state) }
                    // Without data, the same state object goes to all three LiveData, whatever
                    // state it is.
                    viewModel.allLiveData.postValue(state)
                    viewModel.returnLiveData.postValue(state)
                    viewModel.outboundLiveData.postValue(state)
                }
            }
            13 -> {
                // States other than Success are ignored. On Success, the reservation flow is
                // completed first and then rating points are added.
                if (value is Success<*>) {
                    val model = this.target as ReservationConfirmationViewModel
                    model.reservationFlow.onComplete()
                    (model.ratingPromptManager as RatingPromptManager).addPoints(ReservationEvent.INSTANCE)
                }
            }
            2 -> {
                // Logs only the throwable's string form, at DEBUG level, tagged by the target's
                // class; the stack trace is not included.
                val error = value as Throwable
                log(LogLevel.DEBUG, ClassTags.of(this.target)) { error.toString() }
            }
            14 -> {
                with(this.target as NornerioLiveMonitoringService) {
                    // The notification manager is refreshed even after monitoring has ended. A new
                    // notification is built only while ended is false.
                    this.notificationManager.value.refresh()
                    if (!this.ended) {
                        if (this.arrived) {
                            // With no start intent, the departure flag defaults to false.
                            val isDeparture = this.startIntent?.getBooleanExtra("IS_DEPARTURE", false) ?: false
                            this.buildNotification("live_arrivals_channel_id", true, ActionLambda(2, this, isDeparture))
                        } else {
                            // A null arrivalId selects the resources channel; any other arrivalId
                            // selects the arrivals channel.
                            val channelId = if (this.arrivalId == null) {
                                "live_arrivals_resources_channel_id"
                            } else {
                                "live_arrivals_channel_id"
                            }
                            this.buildNotification(channelId, true, ArrivalNotificationCallback(this, 1))
                        }
                    }
                }
            }
            // Posts Loading with null data instead of carrying over earlier stops.
            25 ->
                (this.target as FavouritesViewModel).stopsLive.postValue(Loading(null))
            else -> {
                val fragment: Fragment = this.target as EmailVerificationFragment
                // Shows a progress dialog under the tag dialog:email_verification_resend, with its
                // message read from a string resource.
                val dialogManager = getDialogManager(fragment)
                val string = fragment.getString(2132018174)
                (dialogManager as ZenbeVoDialogManager).show(DialogKind.Progress("dialog:email_verification_resend", string, null))
            }
        }
    }
}
