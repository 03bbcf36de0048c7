package app.util3

import app.support.SubjectForwarder
import events.Event
import io.reactivex.rxjava3.subjects.BehaviorSubject

object SubjectUtils {
    /**
     * Wraps this RxJava [BehaviorSubject] in a [SubjectForwarder].
     */
    fun BehaviorSubject<Any>.wrapSubject(): SubjectForwarder {
        // Each call makes a new forwarder around the same subject.
        return SubjectForwarder(this)
    }

    /**
     * An observer that forwards every event to [subject] and can be disposed with the caller's
     * other subscriptions.
     */
    @Suppress("UNCHECKED_CAST")
    fun observerFor(subject: BehaviorSubject<*>): SubjectForwarder = SubjectForwarder(subject as BehaviorSubject<Any>)

    /** Same as [observerFor]: the observer to subscribe so results reach [subject]. */
    fun forwardTo(subject: BehaviorSubject<*>): SubjectForwarder = observerFor(subject)

    fun onEvent(event: Event) {}

    fun onTextChanged(text: CharSequence) {}

    fun onReset() {}
}
