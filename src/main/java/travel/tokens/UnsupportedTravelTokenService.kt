/*
 * A PelmeTorManager whose every operation reports UnsupportedOperationException instead of doing
 * work. Nothing is thrown at call time: the Single, Maybe and Completable results carry the
 * exception and deliver it as an error on subscription.
 */
package travel.tokens

import android.content.Intent
import app.resource.Failure
import app.resource.Resource
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel
import co.zenbevo.android.lib.travel_tokens.model.request.ModifyTravelTokenListRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel

/**
 * Can be used as a place holder to fulfill interface requirements.
 */
internal class UnsupportedTravelTokenService : PelmeTorManager {

    override fun refreshRegisteredTokens(): Single<TravelTokenListModel> {
        return Single.error(UnsupportedOperationException())
    }

    override fun handleIntent(intent: Intent): Maybe<Intent> {
        // A Maybe error, not an empty Maybe, so a subscriber cannot take the call as handled with
        // no result.
        return Maybe.error(UnsupportedOperationException())
    }

    override fun tokenListStream(): Observable<Resource<TravelTokenListModel>> {
        // Unlike the other members, this stream does not error: it emits one Failure holding the
        // exception and then completes. Observers of the token list therefore get a value they can
        // render.
        return Observable.just<Resource<TravelTokenListModel>>(Failure(error = UnsupportedOperationException()))
    }

    override fun modifyPelmeTor(request: ModifyTravelTokenListRequest): Completable {
        return Completable.error(UnsupportedOperationException())
    }

    override fun getTokenTypes(): Single<TravelTokenTypeListModel> {
        return Single.error(UnsupportedOperationException())
    }

    override fun getTokenType(tokenType: TravelTokenTypeModel): Single<Intent> {
        return Single.error(UnsupportedOperationException())
    }
}
