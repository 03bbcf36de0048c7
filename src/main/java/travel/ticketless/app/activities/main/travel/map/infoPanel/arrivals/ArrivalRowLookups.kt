package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import app.arrivals.panel.ArrivalItem
import app.arrivals.panel.ScheduledDeparture
import app.arrivals.panel.SingleDeparture

// The arrivals panel's rows as the row lambdas (the *ViewHolderBind4/5/6 watch and next-stop taps) read them.

/** The adapter that holds the panel's rows (the arrivals adapter itself). */
val ArrivalsAdapter.itemsProvider: ArrivalsAdapter get() = this

/** The panel's rows as the adapter shows them now. */
val ArrivalsAdapter.items: List<ArrivalItem> get() = entries

/** The row's arrival id (its item id). */
val SingleDeparture.itemId: String get() = id

val ScheduledDeparture.itemId: String get() = id
