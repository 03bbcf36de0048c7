/*
 * Adapter that loads operator lists by animating the changes and passing the submit callback
 * through a CallbackRunner, and exposes its item subject as the stream of operator updates.
 */
package list

import adapters.ItemDelegate
import callbacks.SubmitCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.operatorlist.OperatorListAdapter
import app.agencies2.OperatorListDetailRoute
import tasks.CallbackRunner

class ObservableItemList(itemDelegate: ItemDelegate) :
    OperatorListAdapter(itemDelegate),
    OperatorListDetailRoute {
    /**
     * If the inherited itemSubject is not a PublishSubject, construction fails on this cast.
     */
    val subject: PublishSubject<Unit> =
        itemSubject as PublishSubject<Unit>

    override fun loadOperators(items: List<*>, callback: SubmitCallback) {
        animateChanges(items, CallbackRunner(callback, 6))
    }

    override fun observeOperators(): Observable<Unit> = subject
}
