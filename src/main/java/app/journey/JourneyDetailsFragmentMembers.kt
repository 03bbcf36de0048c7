package app.journey

import app.journey.nodelist.LanveNoViewModel
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsFragment

/** The details screen's planner view model (the activity's), under the name JourneyDetailsCallback reads it by. */
internal val JourneyDetailsFragment.viewModel: Lazy<LanveNoViewModel> get() = activityViewModel<LanveNoViewModel>()

/** The short time format the details screen shows departure times in. */
internal val JourneyDetailsFragment.lazyValue: Lazy<DateTimeFormatter>
    get() = lazyOf(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
