package alerts4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** What the alerts screen asks Koin for; AlertsViewModel is bound as it. */
typealias AlertsViewModelType = BaseAlertsViewModel

/**
 * The alerts screen's view model base: an androidx ViewModel served as AlertsViewModelType. The
 * screen's content reads [loadState] (a load is running) and [displayState] (the last view state,
 * null before the first) and hands what the user does to [accept].
 */
abstract class BaseAlertsViewModel : ViewModel() {
    abstract val loadState: StateFlow<Boolean>

    abstract val displayState: StateFlow<AlertsViewState?>

    abstract fun accept(event: AlertsEvent)
}

/** What the user does on the alerts screen. */
sealed class AlertsEvent {
    /** Hides the alert [id] (it counts as dismissed from then on). */
    data class Hide(val id: String) : AlertsEvent()
}
