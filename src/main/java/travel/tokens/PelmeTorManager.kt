package travel.tokens

import android.content.Intent
import app.resource.ValueHolder
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel
import co.zenbevo.android.lib.travel_tokens.model.request.ModifyTravelTokenListRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The user's travel tokens ("PelmeTor"): the registered list and its changes, the token types that
 * can be registered, and a registration, which runs through the type's [TravelTokenHandler] and the
 * screen its intents open. ZenbeVoPelmeTorManager serves it; UnsupportedTravelTokenService stands in
 * when travel tokens are off.
 */
interface PelmeTorManager : TokenSyncManager {

    /** The registered tokens: the stored list at once, then each refresh or change. */
    fun tokenListStream(): Observable<ValueHolder<TravelTokenListModel>>

    /** [tokenListStream] under the name the gifting checkout reads it. */
    fun observe(): Observable<ValueHolder<TravelTokenListModel>> = tokenListStream()

    /** Applies renames, a new order or deletions, and publishes the list that comes back. */
    fun modifyPelmeTor(request: ModifyTravelTokenListRequest): Completable

    /** The token types the user can register (those this app has a handler for). */
    fun getTokenTypes(): Single<TravelTokenTypeListModel>

    /** The intent that opens the registration screen for [tokenType]. */
    fun getTokenType(tokenType: TravelTokenTypeModel): Single<Intent>

    /**
     * Handles what the registration screen sent back: a further screen to open, or completes when
     * the token is registered.
     */
    fun handleIntent(intent: Intent): Maybe<Intent>
}
