/*
 * Retrofit service for payment endpoints. Each call passes the Authorization header value exactly
 * as the caller gives it. Reads return Rx Single bodies, and creating or deleting a payment method
 * returns a Completable that only signals success or failure.
 */
package app.work;

import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionListModel;
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentManagementSession;
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodCreateRequestModel;
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodListModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PaymentApi {

    @GET("/payments/definitions")
    public Single<PaymentDefinitionListModel> getPaymentDefinitions(
            @Header("Authorization") String authToken
    );

    /**
     * accountId fills the path segment, and Retrofit URL-encodes path values by default.
     */
    @GET("/accounts/{accountId}/paymentMethods")
    public Single<PaymentMethodListModel> getPaymentMethods(
            @Header("Authorization") String authTokenHeader,
            @Path("accountId") String accountId
    );
    
    /**
     * The request model becomes the body through whatever converter the Retrofit instance is built
     * with.
     */
    @POST("/accounts/{accountId}/paymentMethods")
    public Completable createPaymentMethod(
            @Header("Authorization") String authTokenHeader,
            @Path("accountId") String accountId,
            @Body PaymentMethodCreateRequestModel paymentMethodCreateRequest
    );

    /**
     * Takes a ready-built OkHttp RequestBody, so the caller sets its content type and bytes.
     */
    @POST("/providers/{provider}/managementsession")
    public Single<PaymentManagementSession> createManagementSession(
            @Header("Authorization") String authToken,
            @Path("provider") String provider,
            @Body okhttp3.RequestBody requestBody
    );

    /**
     * Both path values together identify the payment method, and the Completable carries no
     * response body.
     */
    @DELETE("/accounts/{accountId}/paymentMethods/{paymentMethodId}")
    public Completable deletePaymentMethod(
            @Header("Authorization") String authToken,
            @Path("accountId") String accountId,
            @Path("paymentMethodId") String paymentMethodId
    );

}
