package app.di3

/** The create-account coordinator under the name the create-account definition's options (BindingDispatcher kind 2) bind it by. */
typealias TicketNoteItem = susi.createaccount.CreateAccountCoordinator
