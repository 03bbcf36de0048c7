/*
 * An RxJava Function that keeps the order of a token-type list and builds the result in a fresh
 * ArrayList inside a new TravelTokenTypeListModel.
 */
package travel.tokens

import co.zenbevo.android.lib.travel_tokens.impl.ZenbeVoPelmeTorManager as PelmeTorManager
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenType
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeListModel
import io.reactivex.rxjava3.functions.Function
import nornerio.ContactlessTokenHandler

/**
 * Filters token type list to only include the token types where a [TravelTokenHandler] instance exists for it
 */
internal class TokenTypeFilter(
    private val service: PelmeTorManager
) : Function<TravelTokenTypeListModel, TravelTokenTypeListModel> {

    override fun apply(list: TravelTokenTypeListModel): TravelTokenTypeListModel {
        // Each type name goes through TravelTokenType.fromNameOrNull. A name it cannot resolve
        // gives null and is kept only if some provider reports a null type. Every provider must be
        // a ContactlessTokenHandler, and the providers are scanned again for each item.
        return TravelTokenTypeListModel(
            list.items.filterTo(arrayListOf()) { tokenType ->
                service.providers.any {
                    (it as ContactlessTokenHandler).getTokenType() == TravelTokenType.fromNameOrNull(tokenType.type)
                }
            }
        )
    }
}
