package outbound

/** The outbound trips step's view model under the secondary type the reserve module binds it as. */
typealias OutboundBaseViewModel = OutboundViewModel
