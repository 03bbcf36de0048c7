package app.tickets

/** The tickets tab's view model (the ticketing type selection, a PurchaseBarSignInViewModel), under the name MainModuleLambda imports. */
typealias TicketsViewModel = app.viewmodel.ticketing.TicketingTypeViewModel
