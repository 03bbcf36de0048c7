package travel.tokens

import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import io.reactivex.rxjava3.core.Single

/** Refreshes the registered travel tokens from the server; the periodic sync worker runs it. */
interface TokenSyncManager {
    fun refreshRegisteredTokens(): Single<TravelTokenListModel>
}
