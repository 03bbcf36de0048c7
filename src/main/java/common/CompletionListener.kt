package common

/** Play services' task completion listener, under the name its implementers use. */
typealias CompletionListener<T> = com.google.android.gms.tasks.OnCompleteListener<T>
