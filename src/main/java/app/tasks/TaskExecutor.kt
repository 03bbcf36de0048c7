package app.tasks

/** WorkManager's task executors under the names DispatchAdapter imports. */
typealias TaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor
typealias DefaultTaskExecutor = androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
