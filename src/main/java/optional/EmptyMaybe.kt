package optional

import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import io.reactivex.rxjava3.core.Maybe
import java.util.function.Supplier

/** No cached ticket list: an empty Maybe. */
class EmptyMaybe : Supplier<Maybe<TicketListModel>> {
    override fun get(): Maybe<TicketListModel> = Maybe.empty()
}
