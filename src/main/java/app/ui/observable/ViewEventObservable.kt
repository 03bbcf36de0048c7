/*
 * Turns UI events into an RxJava Observable: each constructor fixes a kind and a source, and
 * subscribeActual casts the source by kind. It then either forwards to the item's skipInitialValue
 * stream or registers a disposable listener. For listener kinds, nothing is registered unless
 * MiscUtil.ensureMainThread returns true, and the observer receives onSubscribe before the
 * listener is attached.
 */
package app.ui.observable

import app.tabs.TabSelectionDisposable
import app.ui.adapter.AdapterItemClickDisposable
import app.ui.events.ViewClickDisposable
import app.util2.MiscUtil
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

// kind 0: handed to the item, 1: tab selections, 2: view clicks, any other: adapter item clicks.
public class ViewEventObservable : Observable<Any> {

    private val kind: Int
    private val source: Any

    /**
     * The group must be a TabLayout for kind 1, or an AdapterView for kinds other than 0 and 2, to
     * match the casts in subscribeActual.
     */
    public constructor(group: ViewGroup, kind: Int) : super() {
        this.kind = kind
        source = group
    }

    public constructor(item: TicketNoteItem) : super() {
        kind = 0
        source = item
    }

    public constructor(view: View) : super() {
        kind = 2
        source = view
    }

    override fun subscribeActual(observer: Observer<in Any>) {
        when (kind) {
            0 -> (source as TicketNoteItem).skipInitialValue().subscribe(observer)
            1 -> {
                if (MiscUtil.ensureMainThread(observer)) {
                    val tabs = source as TabLayout
                    val listener = TabSelectionDisposable(tabs, observer)
                    observer.onSubscribe(listener)
                    tabs.addOnTabSelectedListener(listener)
                    // An already selected tab is emitted at once; -1 means no selection, so
                    // nothing is sent.
                    val selectedTabPosition = tabs.selectedTabPosition
                    if (selectedTabPosition != -1) {
                        val tab = tabs.getTabAt(selectedTabPosition)
                        observer.onNext(tab!!)
                    }
                }
            }
            2 -> {
                if (MiscUtil.ensureMainThread(observer)) {
                    val view = source as View
                    val listener = ViewClickDisposable(view, observer)
                    observer.onSubscribe(listener)
                    // setOnClickListener replaces any listener the view already had.
                    view.setOnClickListener(listener)
                }
            }
            else -> {
                if (MiscUtil.ensureMainThread(observer)) {
                    val view = source as AdapterView<*>
                    val listener = AdapterItemClickDisposable(view, observer)
                    observer.onSubscribe(listener)
                    view.setOnItemClickListener(listener)
                }
            }
        }
    }
}
