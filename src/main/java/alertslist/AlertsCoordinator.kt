package alertslist

/** The alerts screen's actions (an alert's link), under the name the decompiled alert composables import. */
typealias AlertsCoordinator = alerts4.ActionCoordinator
