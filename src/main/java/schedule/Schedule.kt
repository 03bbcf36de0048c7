package schedule

import io.reactivex.rxjava3.core.Observable
import travel.ticketless.app.activities.reserve.TripsRequest

/** The schedule screen's view model: the trips request the user has chosen. */
interface ScheduleViewModel {
    val selection: Observable<TripsRequest>
}

/** The schedule screen; its toggle gates the requests it sends. */
interface ScheduleFragment {
    val binding: ScheduleBinding
}

/** The schedule screen's views that its logic reads. */
interface ScheduleBinding {
    val toggle: android.view.View
}
