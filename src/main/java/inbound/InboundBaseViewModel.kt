package inbound

/** The inbound trips step's view model base (SelectInboundViewModel's), under the name the reserve module binds. */
typealias InboundBaseViewModel = app.reserve.inbound.BaseViewModel
