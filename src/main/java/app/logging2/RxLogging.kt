/*
 * Wraps a Single in four RxJava operators that log its success, error, subscribe and dispose
 * events with one shared message. withLogging builds the chain, and logDispose forwards to it.
 */
package app.logging2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnDispose
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

object RxLogging {

	/** The tag of the Rx logging helpers' log entries. */
	const val TAG = "RxLogging"

	/**
	 * Read once when the object is initialized, so it holds the name of the thread that first
	 * touched RxLogging, not the thread emitting an event.
	 */
	val threadName: String = Thread.currentThread().name

	fun <T: Any> withLogging(
		single: Single<T>,
		message: String
	): SingleDoOnDispose<T> {

		// Each layer wraps the one before it, so doOnDispose is outermost and doOnSuccess
		// innermost. Modes 7, 0 and 1 select success, Single-error and subscribe logging.
		val onSuccess = LoggingConsumer(message, 7)
		val withSuccess = SingleDoOnSuccess(single, onSuccess)

		val onError = LoggingConsumer(message, 0)
		val withError = SingleDoOnError(withSuccess, onError)

		val onSubscribe = LoggingConsumer(message, 1)
		val withSubscribe = SingleDoOnSubscribe(withError, onSubscribe)

		val onDispose = LoggingAction(message)
		val withDispose = SingleDoOnDispose(withSubscribe, onDispose)

		return withDispose
	}

	/** [withLogging] under the name the sign-in view model calls it by. */
	fun <T: Any> logDispose(single: Single<T>, message: String): Single<T> = withLogging(single, message)

}
