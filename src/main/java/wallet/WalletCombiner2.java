package wallet;

import io.reactivex.rxjava3.functions.Function8;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import app.resource.ValueHolder;
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel;
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase;

import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel;

/**
 * Implements RxJava's eight-argument function and keeps the view model it was given.
 */
public final class WalletCombiner2 implements Function8 {
    public final TicketWalletViewModel wallet;

    public WalletCombiner2(TicketWalletViewModel ticketWalletViewModel) {
        this.wallet = ticketWalletViewModel;
    }

    /**
     * One wallet render from WalletRefresher's eight sources: the refresh tick (only its timing
     * counts), the ticket state, the product state, the expanded ticket ids, the smartcard token,
     * the synced ITSO products, the add-card flag and the selected ticketing type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object tick, Object tickets, Object products, Object expandedIds, Object token,
                        Object syncedProducts, Object addCardSelected, Object ticketingType) {
        TravelTokenModel model = ((Optional<TravelTokenModel>) token).orElse(null);
        String smartcardNumber = model != null && model.getSmartcard() != null
                ? model.getSmartcard().getSmartcardNumber() : null;
        return new TicketListData((ValueHolder) tickets, (ValueHolder) products, (Set<String>) expandedIds,
                smartcardNumber, (List<?>) syncedProducts, (Boolean) addCardSelected,
                (TicketingTypeUseCase.TicketingType) ticketingType, 0, 0);
    }
}
