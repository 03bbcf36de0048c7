/*
 * Retrofit declaration of one call: a POST to /providers/{provider}/authorize with the
 * Authorization header and the request serialized as the body. The Completable completes on a
 * successful response and carries no body.
 */
package app.payment4;

import co.zenbevo.android.lib.payment.littlepay.wallet.model.LittlePayWalletAuthorizationRequest;

import io.reactivex.rxjava3.core.Completable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LittlePayAuthorizationApi {

    @POST("/providers/{provider}/authorize")
    public Completable authorize(
            @Header("Authorization") String authorization,
            @Path("provider") String littlePayInstance,
            @Body LittlePayWalletAuthorizationRequest authorizationRequest
    );

}
