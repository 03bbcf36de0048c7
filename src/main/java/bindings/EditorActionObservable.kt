package bindings

import android.widget.TextView
import io.reactivex.rxjava3.core.Observable

/** textevents.EditorActionObservable under the package the gifting screen imports it from. */
@Suppress("FunctionName")
fun EditorActionObservable(view: TextView, handled: (Int) -> Boolean): Observable<Int> =
    textevents.EditorActionObservable(view, handled)
