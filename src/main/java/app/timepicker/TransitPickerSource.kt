package app.timepicker

import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.LocalDateTime

/**
 * What the transit time picker reports, one per info panel scope: the date-time the user set, a
 * close request, and a request for the date picker with its mode and bounds. The picker dialog
 * listens for its own selections and closes; the panel reads [selections].
 */
class TransitPickerSource {

    private val selectionSubject = PublishSubject.create<LocalDateTime>()
    private val dismissSubject = PublishSubject.create<Unit>()
    private val datePickerSubject = PublishSubject.create<Pair<SingleDateMode, DatePickerConstraints>>()

    val selections: Observable<LocalDateTime> get() = selectionSubject
    val dismissals: Observable<Unit> get() = dismissSubject
    val datePickerRequests: Observable<Pair<SingleDateMode, DatePickerConstraints>> get() = datePickerSubject

    fun select(dateTime: LocalDateTime) {
        selectionSubject.onNext(dateTime)
    }

    fun dismiss() {
        dismissSubject.onNext(Unit)
    }

    fun update(mode: SingleDateMode, constraints: DatePickerConstraints) {
        datePickerSubject.onNext(mode to constraints)
    }
}
