package app.dispatch10

/** A task continuation run on success: the gms tasks SuccessContinuation (then builds the next task). */
typealias TaskFactory<T, R> = com.google.android.gms.tasks.SuccessContinuation<T, R>
