/*
 * Retrofit endpoint that GETs ticket products for an agency and emits the parsed ProductListModel
 * once, or an error, through a Single.
 */
package app.tickets3;

import co.zenbevo.android.lib.models_common.products.ProductListModel;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ProductListApi {
    /**
     * The versioned Accept header selects version 3 of this media type.
     */
    @GET("/products/tickets")
    @Headers("Accept: application/vnd.nornerio.ticketProductList+json; version=3")
    Single<ProductListModel> fetchProductList(@Header("Authorization") String auth, @Query("agencyId") String agencyId);
}
