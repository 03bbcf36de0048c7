package iconapi

/** PeriodicTask under the name its importers use. */
typealias IconScheduler = app.icons2.PeriodicTask
