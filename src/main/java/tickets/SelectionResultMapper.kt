package tickets

import app.resource.Success
import app.resource.ValueHolder
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/** The suggested ticket ([selection.TicketSelectionFunction]) as a loaded state: the ticket, or null when there is none to suggest. */
object SelectionResultMapper : Function<Optional<TicketModel>, ValueHolder<TicketModel?>> {
    override fun apply(selection: Optional<TicketModel>): ValueHolder<TicketModel?> = Success(selection.orElse(null))
}
