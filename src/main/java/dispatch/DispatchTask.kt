package dispatch

/** A pending call's task source (Play services), under the name the pending-task list imports. */
typealias DispatchTask = com.google.android.gms.tasks.TaskCompletionSource<*>
