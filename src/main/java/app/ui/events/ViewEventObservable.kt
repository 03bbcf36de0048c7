/*
 * Reactive source for either a view's touch events or a text view's editor actions, chosen by
 * which public constructor ran. Each subscription installs a fresh listener that passes the events
 * the handled predicate accepts to that observer.
 */
package app.ui.events

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.ui.textevents.EditorActionDisposable
import app.util2.MiscUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

// Emits touch events of a view, or editor actions of a text view, depending on the constructor used.
class ViewEventObservable private constructor(val touch: Boolean, val view: View, val handled: Function1<*, *>) :
    Observable<Any>() {

    constructor(view: TextView, handled: (event: KeyEvent) -> Boolean) : this(
        false,
        view,
        handled
    )
    constructor(view: View, handled: (event: MotionEvent) -> Boolean) : this(true, view, handled)

    /**
     * The casts hold because each public constructor pairs the touch flag with a predicate of the
     * matching event type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        if (touch) {
            // When ensureMainThread returns false, no listener is installed. Otherwise onSubscribe
            // is called before the listener is set, so the observer holds its disposable before
            // any event.
            if (MiscUtil.ensureMainThread(observer)) {
                ViewTouchDisposable(view, handled as (MotionEvent) -> Boolean, observer).also {
                    observer.onSubscribe(it)
                    // Setting a listener replaces the view's earlier one, so a later subscriber
                    // takes over the events.
                    view.setOnTouchListener(it)
                }
            }
        } else {
            if (MiscUtil.ensureMainThread(observer)) {
                EditorActionDisposable(view as TextView, observer, handled as (KeyEvent) -> Boolean).also {
                    observer.onSubscribe(it)
                    view.setOnEditorActionListener(it)
                }
            }
        }
    }
}
