package app.util3

import app.support.SubjectForwarder
import events.Event
import io.reactivex.rxjava3.subjects.BehaviorSubject

object SubjectUtils {
    /**
     * Wraps this RxJava [BehaviorSubject] in a [SubjectForwarder].
     */
    fun BehaviorSubject<Any>.wrapSubject(): SubjectForwarder<Any> {
        // Each call makes a new forwarder around the same subject.
        return SubjectForwarder(this)
    }

    fun onEvent(event: Event) {}

    fun onTextChanged(text: CharSequence) {}

    fun onReset() {}
}
