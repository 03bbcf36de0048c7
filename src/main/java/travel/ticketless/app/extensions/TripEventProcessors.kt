package travel.ticketless.app.extensions

/** The sources of trip events that remote config can turn on ("beacon", "timer"). */
enum class TripEventProcessors {
    Beacon,
    Timer
}
