package app.gift

/** The gift-ticket screen's view model type, which GiftingRecipientViewModel extends. */
typealias BaseViewModel = GiftTicketViewModel
