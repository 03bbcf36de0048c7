/*
 * Wraps a ticket list in Success for kinds 0 and 1 and in LoadingState for any other kind; the
 * companion holds one instance per kind.
 */
package app.tickets2

import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import io.reactivex.rxjava3.functions.Function
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder

class TicketStateMapper(val kind: Int) :
    Function<TicketListModel, ValueHolder<TicketListModel>> {

    override fun apply(t: TicketListModel): ValueHolder<TicketListModel> {
        return when (kind) {
            0 -> Success(t)
            1 -> Success(t)
            else -> LoadingState(t)
        }
    }

    /**
     * LOADED is the instance the background refresh path uses.
     */
    companion object {
        val LOADED = TicketStateMapper(0)
        val UPDATED = TicketStateMapper(1)
        val PENDING = TicketStateMapper(2)
    }
}
