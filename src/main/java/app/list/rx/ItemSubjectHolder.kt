/*
 * Bridges an operator list adapter to the selector interface: loads go to submitItems with the
 * callback wrapped in an ActionRunner, and observers get the payload as a PublishSubject.
 */
package app.list.rx

import app.action.ActionRunner
import app.agencies2.OperatorListSelector
import app.dispatch.ItemDispatcher
import app.operatorlist.OperatorListAdapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ItemSubjectHolder(dispatcher: ItemDispatcher)
: OperatorListAdapter(dispatcher), OperatorListSelector {

    /**
     * The cast runs once at construction, and any other payload type throws there.
     */
    val subject: PublishSubject<Any> = attachedRecyclerViews as PublishSubject<Any>

    override fun loadOperators(items: List<Any?>, callback: () -> Any?) {
        submitItems(items, ActionRunner(callback, 5))
    }

    override fun observeOperators(): Observable<Any> {
        return subject
    }

    /** Kind 0 keeps its row-action subject where kind 1 keeps its attached lists. */
    private val attachedRecyclerViews: Any
        get() = payload
}
