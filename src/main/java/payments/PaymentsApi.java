package payments;

/**
 * One of the eight reserve-flow interfaces that {@link app.reservations2.ReservationApi} joins; the
 * reserve activity's {@link app.navigation.ActivityScopeHolder} serves them all (KoinScopeFactory).
 * No caller uses a member of it.
 */
public interface PaymentsApi {
}
