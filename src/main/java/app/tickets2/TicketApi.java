package app.tickets2;

import co.zenbevo.android.lib.models_common.tickets.TicketListModel;
import co.zenbevo.android.lib.tickets_api.model.ActivationInfoModel;
import co.zenbevo.android.lib.tickets_api.model.request.TicketGiftRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import ui.a_2;
import ui.f_2;
import ui.i_2;
import ui.k;
import ui.o_2;
import ui.s_2;
import ui.t_2;

/**
 * Every call takes the Authorization header value as its first argument, so each caller has to
 * supply it on every request.
 */
public interface TicketApi {
    @o_2("/tickets/{ticketId}/activate")
    Completable activateTicket(@i_2("Authorization") String authorization, @s_2("ticketId") String ticketId);

    @f_2("/tickets/{ticketId}/activationInfo")
    Single<ActivationInfoModel> getActivationInfo(@i_2("Authorization") String authorization, @s_2("ticketId") String ticketId);

    @o_2("/tickets/gift")
    Completable giftTicket(@i_2("Authorization") String authorization, @a_2 TicketGiftRequest body);

    /**
     * The list call asks for version 6 of the ticket list format, and TicketListModel has to match
     * that format.
     */
    @k("Accept: application/vnd.nornerio.ticketList+json; version=6")
    @f_2("/tickets")
    Single<TicketListModel> listTickets(@i_2("Authorization") String authorization, @t_2("agencyId") String agencyId);
}
