package alertslist

/** The alerts screen's view model, under the name the decompiled alert composables import. */
typealias AlertsViewModelImpl = alerts4.AlertsViewModel
