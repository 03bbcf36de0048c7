/*
 * Merges eight endpoint interfaces into one type, so a single implementation, resolved from the
 * scope by KoinScopeFactory, serves all of them.
 */
package app.reservations2;

import availability.AvailabilityApi;
import bookings.BookingsApi;
import journeys.JourneysApi;
import passengers.PassengersApi;
import payments.PaymentsApi;
import products.ProductsApi;
import tickets.TicketsApi;
import vouchers.VouchersApi;

public interface ReservationApi
        extends BookingsApi, PassengersApi, ProductsApi, PaymentsApi, JourneysApi, TicketsApi, VouchersApi, AvailabilityApi
{
}
