package app.dispatch

/** WorkManager's id of one generation of a work spec. */
typealias DispatchEvent = androidx.work.impl.model.WorkGenerationalId
