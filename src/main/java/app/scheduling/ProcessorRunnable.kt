package app.scheduling

/** WorkManager's StopWorkRunnable under the name DispatchAdapter.enqueueWork uses. */
typealias ProcessorRunnable = androidx.work.impl.utils.StopWorkRunnable
