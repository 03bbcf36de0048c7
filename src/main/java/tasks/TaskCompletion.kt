package tasks

/** Play services' task completion source under the name its importers use. */
typealias TaskCompletion = com.google.android.gms.tasks.TaskCompletionSource<Any?>
