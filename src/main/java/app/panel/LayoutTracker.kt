package app.panel

import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/** Emits a fragment's view once it has been laid out (at once if it already has). */
class LayoutTracker(private val fragment: Fragment) {
    fun observe(): Observable<Any> = Observable.create { emitter ->
        fragment.requireView().doOnLayout { emitter.onNext(it) }
    }
}
