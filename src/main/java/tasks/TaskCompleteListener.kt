package tasks

/** Play services' task completion listener, under the name these callers import. */
typealias TaskCompleteListener = com.google.android.gms.tasks.OnCompleteListener<Any?>
