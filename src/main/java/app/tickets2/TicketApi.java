/*
 * Retrofit declaration of the ticket endpoints, returning RxJava 3 types. Activation and gifting
 * only complete, while activation info and the ticket list each emit one parsed model. Every call
 * carries the caller's Authorization header value.
 */
package app.tickets2;

import co.zenbevo.android.lib.models_common.tickets.TicketListModel;
import co.zenbevo.android.lib.tickets_api.model.ActivationInfoModel;
import co.zenbevo.android.lib.tickets_api.model.request.TicketGiftRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TicketApi {
    /**
     * The ticketId argument replaces the {ticketId} path segment, here and in getActivationInfo.
     */
    @POST("/tickets/{ticketId}/activate")
    Completable activateTicket(@Header("Authorization") String authorization, @Path("ticketId") String ticketId);

    @GET("/tickets/{ticketId}/activationInfo")
    Single<ActivationInfoModel> getActivationInfo(@Header("Authorization") String authorization, @Path("ticketId") String ticketId);

    @POST("/tickets/gift")
    Completable giftTicket(@Header("Authorization") String authorization, @Body TicketGiftRequest body);

    /**
     * Asks for a versioned vendor media type for the list; agencyId becomes a query parameter,
     * which Retrofit leaves out when it is null.
     */
    @Headers("Accept: application/vnd.nornerio.ticketList+json; version=6")
    @GET("/tickets")
    Single<TicketListModel> listTickets(@Header("Authorization") String authorization, @Query("agencyId") String agencyId);
}
