package alertslist

/** The alerts screen's way out to other apps, under the name the decompiled alert composables import. */
typealias AlertsErrorMapper = alerts4.ActionErrorMapper
