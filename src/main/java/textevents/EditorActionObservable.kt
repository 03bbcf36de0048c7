package textevents

import android.widget.TextView
import com.jakewharton.rxbinding4.widget.editorActions
import io.reactivex.rxjava3.core.Observable

/**
 * The editor actions (the keyboard's action key) of [view], as RxBinding gives them; [handled]
 * tells which of them are consumed.
 */
@Suppress("FunctionName")
fun EditorActionObservable(view: TextView, handled: (Int) -> Boolean): Observable<Int> = view.editorActions(handled)
