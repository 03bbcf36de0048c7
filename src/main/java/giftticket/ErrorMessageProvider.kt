package giftticket

/** The gift screen's error mapper (GiftTicketErrorMapper in Koin) under the name the activity injects. */
typealias ErrorMessageProvider = app.gift.GiftErrorHandler
