/*
 * Turns a view's clicks into Unit emissions for one observer. Disposing removes the click
 * listener, and clicks after disposal emit nothing.
 */
package app.ui.events

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

class ViewClickDisposable(
    val view: View,
    val observer: Observer<in Unit>
) : MainThreadDisposable(), View.OnClickListener {
    override fun onDispose() = view.setOnClickListener(null)
    override fun onClick(v: View) = if (!isDisposed) observer.onNext(Unit) else Unit
}
