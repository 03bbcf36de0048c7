/*
 * A stand-alone implementation of both product interfaces that does no fetching, so any caller
 * gets a failure instead of data.
 */
package app.tickets3;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import app.resource.Failure;

import app.tickets3.CardRepository;
import app.tickets3.TicketSource;

/**
 * A CardRepository which doesn't actually fetch anything.
 */
public final class UnsupportedProductSource implements CardRepository, TicketSource {
    @Override
    public final Single fetchProducts(String organizationId) {
        // The exception is delivered to the subscriber as an error signal and is not thrown at
        // call time.
        return Single.error(new UnsupportedOperationException());
    }

    @Override
    public final Single fetchTickets(String cardId) {
        return Single.error(new UnsupportedOperationException());
    }

    @Override
    public final Observable observeProducts(String organizationId) {
        // Unlike the fetch methods, the failure arrives as one Failure item, after which the
        // stream completes normally.
        return Observable.just(new Failure(null, new UnsupportedOperationException()));
    }
}
