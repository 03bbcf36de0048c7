package app.workdb

/** WorkManager's token of one start of a work spec. */
typealias WorkToken = androidx.work.impl.StartStopToken
