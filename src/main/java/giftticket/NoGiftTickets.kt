package giftticket

/** The gift screen's state when it was opened without ticket ids: there is nothing to send (GiftTicketStateObserver says so). */
object NoGiftTickets : app.gift.Renderer()
