/*
 * Retrofit declaration that fetches the agency list with one GET, asking for version 3 of its
 * vendor JSON type.
 */
package app.agency;

import co.zenbevo.android.lib.agencies_api.AgencyListModel;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface AgencyApi {
    @GET("/agencies")
    @Headers("Accept: application/vnd.nornerio.agencyList+json; version=3")
    Single<AgencyListModel> loadAgencies();
}
