package trips

/** The outbound trips step's view model, as its request subscriber (ActionConsumer kind 23) reads it. */
typealias SelectTripsViewModel = outbound.OutboundViewModel
