package optional

import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import io.reactivex.rxjava3.core.Maybe
import java.util.function.Function

/** A cached ticket list, present, as a Maybe of it. */
class ListToMaybe : Function<Any?, Maybe<TicketListModel>> {
    override fun apply(list: Any?): Maybe<TicketListModel> = Maybe.just(list as TicketListModel)
}
