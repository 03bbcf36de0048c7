package giftingimpl

/** The payment-method repository under the name the gifting checkout casts to. */
typealias GiftingRepositoryImpl = app.work.PaymentMethodRepo
