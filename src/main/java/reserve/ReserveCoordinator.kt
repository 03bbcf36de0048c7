package reserve

import android.app.Activity
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.navigation.ActivityScopeHolder
import app.navigation.currentReserveFragment
import app.navigation.reserveNavController
import app.reservations2.TripSearchViewModel
import androidx.core.os.BundleCompat
import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.DatePickerMode
import co.zenbevo.android.lib.ui.datepicker.mode.RangeDateMode
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import co.zenbevo.android.lib.ui.datepicker.month.DatePickerMonth
import co.zenbevo.android.lib.ui.datepicker.validator.DatePickerValidator
import java.time.temporal.ChronoUnit
import travel.ticketless.app.activities.reserve.dataCollection.DataCollectionFragment
import io.reactivex.rxjava3.core.Observable
import java.time.ZonedDateTime
import travel.ticketless.app.R

/**
 * The data collection step's coordinator in the reserve activity scope (a holder of the scope's
 * activity, as the step's navigation handlers read it): each field of the form opens its picker.
 */
class ReserveCoordinator(activity: Activity) : ActivityScopeHolder(activity) {

    fun pickRoute() {
        activity.reserveNavController().navigate(R.id.data_collection_to_route_search)
    }

    /** Stop picking starts with the origin stop (guess: the step's origin destination id). */
    fun pickStop() {
        activity.reserveNavController().navigate(R.id.reserve_select_origin)
    }

    fun pickPassengers() {
        activity.reserveNavController().navigate(R.id.data_collection_to_passenger_selector)
    }

    /**
     * Opens the date picker of the form's date mode (one day, or a return's two) on the bookable days, from [today]
     * plus the lock days to [today] plus the window days. The picked days reach the form's view model once the picker
     * hands them back (the form's view is gone while the picker shows, so the returned stream emits nothing), and the
     * form then turns a return round ([TripSearchViewModel.swapDates]) as its own listener did.
     */
    fun getDate(today: ZonedDateTime): Observable<ZonedDateTime> {
        val form = activity.currentReserveFragment() as DataCollectionFragment
        val viewModel = form.viewModel as TripSearchViewModel
        val mode = viewModel.selectedDateSubject.value ?: SingleDateMode(null)
        val config = form.configManager.get()
        val minDate = today.plusDays(config.reservationsLockDays)
        val maxDate = today.plusDays(config.reservationsWindowDays)
        // Less than a month apart, the picker shows the month after the last day too (as the form's date step does).
        val endMonth = maxDate.plusMonths(if (ChronoUnit.MONTHS.between(minDate, maxDate) in 0L until 1L) 1L else 0L)
        val constraints = DatePickerConstraints(DatePickerMonth(minDate), DatePickerMonth(endMonth), DatePickerMonth(minDate), DatePickerValidator(minDate, maxDate))
        form.parentFragmentManager.setFragmentResultListener("PICKER_REQUEST_KEY", form) { _, result ->
            result.classLoader = DatePickerMode::class.java.classLoader
            BundleCompat.getParcelable(result, "PICKER_RESULT_KEY", DatePickerMode::class.java)?.dates?.forEach(viewModel::onDatePicked)
            viewModel.swapDates()
        }
        activity.reserveNavController().navigate(
            if (mode is RangeDateMode) R.id.data_collection_to_range_date_picker else R.id.data_collection_to_single_date_picker,
            bundleOf("PICKER_THEME_KEY" to R.style.Theme_Nornerio_Picker, "PICKER_MODE_KEY" to mode, "PICKER_CONSTRAINTS_KEY" to constraints)
        )
        return Observable.empty()
    }

    /** With the form's inputs valid, the passengers step opens for the built request. */
    fun showPassengersSelection(request: Any) {
        activity.reserveNavController().navigate(
            R.id.data_collection_to_passenger_selector, bundleOf("tripsRequest" to request as Parcelable)
        )
    }
}
