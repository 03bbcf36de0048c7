package gifting

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.SuccessContinuation
import app.resource.Failure
import app.resource.ValueHolder
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.functions.Function

/**
 * This serves as both the error fallback for the email lookup and a task factory.
 */
class RecipientLookup(val recipient: String) : Function<Throwable, ValueHolder<Recipient>>,
	SuccessContinuation<Any?, Any?> {
	/**
	 * Any error becomes a Failure holding the address with valid unknown, so the stream emits a
	 * value instead of terminating.
	 */
	override fun apply(p0: Throwable) = Failure(Recipient(recipient, null), p0)

	// Subscribes the held string as a topic (p0 is Firebase's own topics subscriber; this branch is
	// the continuation FirebaseMessaging.subscribeToTopic runs, so it goes through that public call).
	override fun then(p0: Any?): Task<Any?> {
		@Suppress("UNCHECKED_CAST")
		val task = FirebaseMessaging.getInstance().subscribeToTopic(recipient) as Task<Any?>
		return task
	}

}
