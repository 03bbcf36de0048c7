package giftticket

/** The gift screen's state when it was opened without ticket ids: there is nothing to send (a view state the screen's observer leaves as it is). */
object NoGiftTickets : app.gift.Renderer()
