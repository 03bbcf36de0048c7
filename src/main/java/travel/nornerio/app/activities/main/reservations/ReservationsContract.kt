package travel.nornerio.app.activities.main.reservations

/**
 * The reservations tab's lists: which reservations a list shows.
 */
interface ReservationsContract {

    enum class ReservationType {
        UPCOMING,
        EXPIRED,
        RETURN,
        OUTBOUND,
    }
}
