package passengers

/** A screen whose tickets a pull refreshes (refresh.RefreshListener: refreshTickets), under the name the wallet screen implements it. */
typealias PassengerCallback = refresh.RefreshListener
