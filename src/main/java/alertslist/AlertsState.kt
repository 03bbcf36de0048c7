package alertslist

/** What the alerts screen shows, under the name the decompiled alert composables import. */
typealias AlertsState = alerts4.AlertsViewState
