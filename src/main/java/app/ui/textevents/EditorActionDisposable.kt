package app.ui.textevents

import android.view.KeyEvent
import android.widget.TextView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

/**
 * Emits the key events of a text view's editor actions that [handled] accepts, as
 * ViewTouchDisposable does for touches. An action with no key event (an IME button) is left to
 * the view.
 */
class EditorActionDisposable(
    val view: TextView,
    val observer: Observer<in KeyEvent>,
    val handled: (event: KeyEvent) -> Boolean
) : MainThreadDisposable(), TextView.OnEditorActionListener {

    override fun onDispose() = view.setOnEditorActionListener(null)

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (!isDisposed && event != null) {
            try {
                if (handled(event)) {
                    observer.onNext(event)
                    return true
                }
            } catch (e: Exception) {
                observer.onError(e)
                dispose()
            }
        }
        return false
    }
}
