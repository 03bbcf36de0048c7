package outbound

/** The outbound trips step's view model under the name the reserve module registers. */
typealias SelectOutboundViewModel = OutboundViewModel
