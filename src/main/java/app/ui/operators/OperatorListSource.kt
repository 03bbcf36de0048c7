/*
 * Fits OperatorListAdapter to the operator-list route. loadOperators submits the items with the
 * action wrapped in an ActionRunner, and observeOperators exposes the adapter's item events, cast
 * to a subject of agencies.
 */
package app.ui.operators

import app.action.ActionRunner
import app.agencies2.OperatorListRoute
import app.items.ItemDispatcher
import app.operatorlist.OperatorListAdapter
import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OperatorListSource(dispatcher: ItemDispatcher) : OperatorListAdapter(dispatcher), OperatorListRoute {

    @Suppress("UNCHECKED_CAST")
    val subject = itemEvents as PublishSubject<AgencyModel>

    override fun loadOperators(operators: List<*>, action: (() -> Any?)?) =
        submitItems(operators, ActionRunner(action, 4))

    override fun observeOperators(): Observable<AgencyModel> = subject
}
