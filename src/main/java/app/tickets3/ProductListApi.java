package app.tickets3;

import co.zenbevo.android.lib.models_common.products.ProductListModel;

import io.reactivex.rxjava3.core.Single;

import ui.f_2;
import ui.i_2;
import ui.k;
import ui.t_2;

public interface ProductListApi {
    TicketNoteItem Companion = TicketNoteItem.INSTANCE;

    /**
     * Requests version 3 of the ticket product list media type; credentials and agency go with
     * each call.
     */
    @f_2("/products/tickets")
    @k("Accept: application/vnd.nornerio.ticketProductList+json; version=3")
    Single<ProductListModel> fetchProductList(@i_2("Authorization") String auth, @t_2("agencyId") String agencyId);
}
