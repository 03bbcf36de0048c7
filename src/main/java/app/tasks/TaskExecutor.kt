package app.tasks

/** WorkManager's task executors under the names DispatchAdapter imports. */
typealias DefaultTaskExecutor = androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
