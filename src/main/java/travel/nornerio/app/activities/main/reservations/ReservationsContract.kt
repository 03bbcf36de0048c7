package travel.nornerio.app.activities.main.reservations

/**
 * The reservations tab's lists: which reservations a list shows.
 */
interface ReservationsContract {

    enum class ReservationType {
        UPCOMING,
        EXPIRED;

        /**
         * The view model's names for the two lists: its return list holds the reserved trips still within their grace
         * period (the upcoming ones), its outbound list the others (ActionConsumer kind 10).
         */
        companion object {
            val RETURN = UPCOMING
            val OUTBOUND = EXPIRED
        }
    }
}
