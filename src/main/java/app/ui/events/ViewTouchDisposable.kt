/*
 * Forwards a view's touch events to one observer while handled accepts them, and returns true to
 * consume those. Rejected events, and all events after disposal, return false.
 */
package app.ui.events

import android.view.MotionEvent
import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

class ViewTouchDisposable(
    val view: View,
    val handled: (event: MotionEvent) -> Boolean,
    val observer: Observer<in MotionEvent>
) : MainThreadDisposable(), View.OnTouchListener {

    override fun onDispose() = view.setOnTouchListener(null)

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!isDisposed) {
            try {
                if (handled(event)) {
                    observer.onNext(event)
                    return true
                }
            } catch (e: Exception) {
                // A throwing predicate ends the stream with that error and removes the listener
                // through dispose.
                observer.onError(e)
                dispose()
            }
        }
        return false
    }
}
