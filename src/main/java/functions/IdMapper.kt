package functions

import app.resource.ValueHolder
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * Picks the item with the captured [id] from a loaded list, by [kind]. Kind 3 (the gifting
 * checkout's smartcard): the travel token with that id from the token list as it loads, or an empty
 * Optional while the list has no value or lacks the token. Another kind throws.
 */
class IdMapper(val id: String, val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        3 -> Optional.ofNullable(
            ((value as ValueHolder<*>).getOrNull() as TravelTokenListModel?)?.items?.firstOrNull { it.travelTokenId == id }
        )
        else -> throw IllegalStateException("IdMapper kind $kind")
    }
}
