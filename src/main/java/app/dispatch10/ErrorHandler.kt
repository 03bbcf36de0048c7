package app.dispatch10

/**
 * Play services' task completion listener, under the name its implementers use (they
 * take the finished task of any result type).
 */
typealias ErrorHandler = com.google.android.gms.tasks.OnCompleteListener<Any?>
