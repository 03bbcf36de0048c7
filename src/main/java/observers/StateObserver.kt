package observers

/** The merged callback class whose kind 11 posts a sign-in provider state to LoginViewModel, under the name the view model gives it. */
typealias StateObserver = app.dispatch3.TicketNoteItem
