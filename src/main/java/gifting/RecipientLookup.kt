package gifting

import com.google.android.gms.tasks.Task
import app.dispatch10.CompletionTask
import app.dispatch10.TaskFactory
import app.resource.Failure
import app.resource.ValueHolder
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.functions.Function
import location.Client
import location.TaggedRequest

/**
 * This serves as both the error fallback for the email lookup and a task factory.
 */
class RecipientLookup(val recipient: String) : Function<Throwable, ValueHolder<Recipient>>,
	TaskFactory<Any?, Any?> {
	/**
	 * Any error becomes a Failure holding the address with valid unknown, so the stream emits a
	 * value instead of terminating.
	 */
	override fun apply(p0: Throwable) = Failure(Recipient(recipient, null), p0)

	// Queues an "S" request for the held string on the given client and returns its pending task.
	override fun builds(p0: Any?): Task<Any?> {
		val client = p0 as Client
		// reads FirebaseMessaging's static field so the class is initialised
		FirebaseMessaging.l
		val request = TaggedRequest("S", recipient)
		val registry = client.registry
		// The shared queue is appended while holding the registry's lock.
		synchronized(registry) {
			registry.queue.add(request.serialized)
		}
		val completion = CompletionTask<Any?>()
		// The pending completion is registered before sync(), so it exists when the request goes
		// out.
		client.addPending(request, completion)
		val task = completion.task
		client.sync()
		return task
	}

}
