/*
 * Declares the purchase backend's HTTP calls for Retrofit to implement, each answering with one
 * RxJava Single. The basket and coupon calls name their basket by id in the path and answer with
 * the updated BasketModel.
 */
package purchase

import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.model.CheckoutResponseModel
import co.zenbevo.android.lib.purchase_api.model.PaymentSessionModel
import co.zenbevo.android.lib.purchase_api.model.request.CheckoutRequestModel
import co.zenbevo.android.lib.purchase_api.model.request.CouponRequestModel
import co.zenbevo.android.lib.purchase_api.model.request.CreateBasketRequestModel
import co.zenbevo.android.lib.purchase_api.model.request.PaymentSessionRequestModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The purchase backend ("Purchase Api"): baskets, coupons, payment sessions and checkout. Each call
 * sends the account's token as the Authorization header value.
 */
interface PurchaseRepository {
    /**
     * Creates a basket from the request body. The BasketModel it returns carries the basketId that
     * the other basket calls put in their path.
     */
    @POST("/baskets")
    fun createBasket(@Header("Authorization") token: String, @Body request: CreateBasketRequestModel): Single<BasketModel>

    /**
     * Reads a basket's current state from the backend, with no change made to it.
     */
    @GET("/baskets/{basketId}")
    fun fetchBasket(@Header("Authorization") token: String, @Path("basketId") basketId: String): Single<BasketModel>

    @POST("/baskets/{basketId}/coupons")
    fun applyCoupon(@Header("Authorization") token: String, @Path("basketId") basketId: String, @Body request: CouponRequestModel): Single<BasketModel>

    @HTTP(method = "DELETE", path = "/baskets/{basketId}/coupons", hasBody = true)
    fun removeCoupon(@Header("Authorization") token: String, @Path("basketId") basketId: String, @Body request: CouponRequestModel): Single<BasketModel>

    /**
     * The provider path segment names the payment provider the session is opened with.
     */
    @POST("/providers/{provider}/paymentsession")
    fun createPaymentSession(@Header("Authorization") token: String, @Path("provider") provider: String, @Body request: PaymentSessionRequestModel): Single<PaymentSessionModel>

    @POST("/checkout")
    fun submitCheckout(@Header("Authorization") token: String, @Body request: CheckoutRequestModel): Single<CheckoutResponseModel>

    /** Completes the async checkout [checkoutId] (the id the checkout's answer carries); its answer is that of a checkout. */
    @POST("/checkout/{checkoutId}/complete")
    fun completeCheckout(@Header("Authorization") token: String, @Path("checkoutId") checkoutId: String?): Single<CheckoutResponseModel>
}
