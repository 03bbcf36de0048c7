/*
 * Feeds an RxJava source into a BehaviorSubject, including termination.
 */
package app.support

import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.subjects.BehaviorSubject

// Forwards every event it observes to [subject].
class SubjectForwarder(val subject: BehaviorSubject<Any>) : DisposableObserver<Any>() {
    /**
     * Completion or an error also ends the subject, so later subscribers get only that terminal
     * event.
     */
    override fun onComplete() {
        subject.onComplete()
    }

    override fun onError(e: Throwable) {
        subject.onError(e)
    }

    override fun onNext(t: Any) {
        subject.onNext(t)
    }

}
