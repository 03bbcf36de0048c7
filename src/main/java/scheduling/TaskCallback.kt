package scheduling

/** datatransport's callback told how scheduling an event ended (null on success). */
typealias TaskCallback = com.google.android.datatransport.TransportScheduleCallback
