package co.zenbevo.android.lib.payment.littlepay.mobile.impl

/** The error codes that the LittlePay payment page returns with, and Unknown for any other. */
enum class LittlePayError {
    ClientSecurityError,
    ClientInternalError,
    ClientConnectionError,
    ClientAuthorizationError,
    ClientRateLimitError,
    ClientRequestError,
    ServerTransientError,
    ServerPermanentError,
    PaymentTransientError,
    PaymentPermanentError,
    ClientOutdatedSdkError,
    ClientSavedCardDisabledError,
    Unknown
}
