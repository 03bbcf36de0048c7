package app.workdb

/** WorkManager's processor and start/stop token under the names DispatchAdapter.enqueueWork uses. */
typealias WorkProcessor = androidx.work.impl.Processor
