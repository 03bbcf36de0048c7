package routing

/** The remote-config holder under the name the reservations list casts its router to. */
typealias RouterImpl = components.ComponentHolder
