package app.work;

import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionListModel;
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentManagementSession;
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodCreateRequestModel;
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodListModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import ui.Body;
import ui.DELETE;
import ui.GET;
import ui.Header;
import ui.POST;
import ui.Path;

public interface PaymentApi {

    @GET("/payments/definitions")
    public Single<PaymentDefinitionListModel> getPaymentDefinitions(
            @Header("Authorization") String authToken
    );

    @GET("/accounts/{accountId}/paymentMethods")
    public Single<PaymentMethodListModel> getPaymentMethods(
            @Header("Authorization") String authTokenHeader,
            @Path("accountId") String accountId
    );
    
    /**
     * Returns a Completable, so success carries no body and is signalled only by completion.
     */
    @POST("/accounts/{accountId}/paymentMethods")
    public Completable createPaymentMethod(
            @Header("Authorization") String authTokenHeader,
            @Path("accountId") String accountId,
            @Body PaymentMethodCreateRequestModel paymentMethodCreateRequest
    );

    /**
     * The provider segment comes from the caller and is substituted as given.
     */
    @POST("/providers/{provider}/managementsession")
    public Single<PaymentManagementSession> createManagementSession(
            @Header("Authorization") String authToken,
            @Path("provider") String provider,
            @Body df.o_2 requestBody
    );

    /**
     * Both placeholders must be bound; a payment method is addressed only through its account.
     */
    @DELETE("/accounts/{accountId}/paymentMethods/{paymentMethodId}")
    public Completable deletePaymentMethod(
            @Header("Authorization") String authToken,
            @Path("accountId") String accountId,
            @Path("paymentMethodId") String paymentMethodId
    );

}
