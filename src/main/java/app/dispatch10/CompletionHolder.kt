package app.dispatch10

import com.google.android.gms.tasks.TaskCompletionSource

/** The task a Play services call completes. */
class CompletionHolder(val source: TaskCompletionSource<Boolean>)
