package app.workdb

/** WorkManager's processor under the name DispatchAdapter.enqueueWork uses. */
typealias WorkProcessor = androidx.work.impl.Processor
