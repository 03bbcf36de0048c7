package travel.tokens.pipeline

import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeListModel
import co.zenbevo.android.lib.travel_tokens.model.request.ModifyTravelTokenListRequest
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The travel tokens backend ("Travel Tokens API", version 2), on the general URL: the signed-in
 * user's registered tokens (contactless cards, smartcards), their registration and changes, and the
 * token types that can be registered. Each call carries the user's bearer token.
 */
interface TokenApi {

    /**
     * Registers a token of [type] (a TravelTokenType name) with the handler's JSON [body]. The
     * response body is handed back to that handler as text: for a contactless card it holds the
     * registration page to open.
     */
    @POST("travel-tokens/types/{type}/registrations")
    fun register(
        @Header("Authorization") authorization: String,
        @Path("type") type: String,
        @Body body: RequestBody
    ): Single<Response<ResponseBody>>

    /** The user's registered tokens. */
    @GET("travel-tokens")
    fun refreshRegisteredTokens(@Header("Authorization") authorization: String): Single<TravelTokenListModel>

    /** Renames, reorders or deletes tokens; gives the list as it stands afterwards. */
    @PATCH("travel-tokens")
    fun modifyTokens(
        @Header("Authorization") authorization: String,
        @Body request: ModifyTravelTokenListRequest
    ): Single<TravelTokenListModel>

    /** The token types this agency lets users register. */
    @GET("travel-tokens/types")
    fun fetchTokenTypes(@Header("Authorization") authorization: String): Single<TravelTokenTypeListModel>
}
