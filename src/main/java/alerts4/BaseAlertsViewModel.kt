package alerts4

import androidx.lifecycle.ViewModel

/** What the alerts screen asks Koin for; AlertsViewModel is bound as it. */
typealias AlertsViewModelType = BaseAlertsViewModel

/** The alerts screen's view model base: an androidx ViewModel served as AlertsViewModelType. */
abstract class BaseAlertsViewModel : ViewModel()
