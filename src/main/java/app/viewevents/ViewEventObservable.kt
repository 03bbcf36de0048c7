package app.viewevents

import android.view.View
import android.widget.CompoundButton
import com.jakewharton.rxbinding4.widget.checkedChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * A view's events as an Observable, one class for several kinds. Kind 2 (the reservation
 * confirmation's terms checkbox): the checked state of a CompoundButton, its current state first
 * and then each change (RxBinding's checkedChanges).
 */
class ViewEventObservable(private val view: View, private val kind: Int) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) {
        when (kind) {
            2 -> (view as CompoundButton).checkedChanges().subscribe(observer)
            else -> throw IllegalStateException("ViewEventObservable kind $kind")
        }
    }
}
