package checkout

/** The checkout's payment method before one has been settled (the purchase bar shows loading). */
typealias PaymentMethodLoading = NoPaymentState

/** The checkout's payment method once loaded or chosen in the vault (null when the user has none). */
typealias PaymentMethodLoaded = PaymentSuccess
