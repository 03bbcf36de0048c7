package app.coroutines

/** A suspended caller to resume (kotlinx.coroutines' `Continuation` slots, as the flow copies keep them). */
typealias CoroutineFrame = kotlin.coroutines.Continuation<Any?>
