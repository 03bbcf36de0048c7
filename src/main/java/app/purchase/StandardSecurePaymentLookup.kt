package app.purchase

import io.reactivex.rxjava3.core.Single

/**
 * Opens a payment session for a checkout (the purchase manager's getPaymentSession): provider,
 * payment method id, basket id and two optional provider options in, the session out.
 */
typealias StandardSecurePaymentLookup = (String, String, String, String?, String?) -> Single<*>
