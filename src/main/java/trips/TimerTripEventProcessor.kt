package trips

import java.time.Clock

/** The timer source of trip events: a trip times out [timeoutMinutes] after its last event, by [clock]. */
class TimerTripEventProcessor(val clock: Clock, val timeoutMinutes: Long) : TripEventProcessor
