package travel.tokens

import android.content.Intent
import app.resource.Failure
import app.resource.Resource
import co.zenbevo.android.lib.travel_tokens.model.TokenTypeModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel
import co.zenbevo.android.lib.travel_tokens.model.request.ModifyTravelTokenListRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tokenapi.TravelTokenSource
import tokenapi.TravelTokenTypeSource

/**
 * Can be used as a place holder to fulfill interface requirements.
 */
internal class UnsupportedTravelTokenService : TravelTokenSource, TravelTokenTypeSource {

    /**
     * Every call reports UnsupportedOperationException through the returned stream instead of
     * throwing on the call, so subscribers receive it as an error.
     */
    override fun fetchTokenList(): Single<TravelTokenListModel> {
        return Single.error(UnsupportedOperationException())
    }

    override fun parseTokenFromIntent(intent: Intent): Maybe<TravelTokenModel> {
        return Maybe.error(UnsupportedOperationException())
    }

    /**
     * Unlike the other members, this does not signal an error. It emits one Failure item and then
     * completes normally.
     */
    override fun observeTokenList(): Observable<Resource<TravelTokenListModel>> {
        return Observable.just(Failure(error = UnsupportedOperationException()))
    }

    override fun modifyTokenList(request: ModifyTravelTokenListRequest): Completable {
        return Completable.error(UnsupportedOperationException())
    }

    override fun fetchTokenTypeList(): Single<TravelTokenTypeListModel> {
        return Single.error(UnsupportedOperationException())
    }

    override fun fetchTokenType(tokenType: TravelTokenTypeModel): Single<TokenTypeModel> {
        return Single.error(UnsupportedOperationException())
    }
}
