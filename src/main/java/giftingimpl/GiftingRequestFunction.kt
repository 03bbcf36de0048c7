package giftingimpl

/** The payment-method requests with a user token (TokenMapper; kind 1: the user's saved methods). */
typealias GiftingRequestFunction = app.work.TokenMapper
