package paymentui

/** A payment method view's event callback (createView's last argument): each event goes to the checkout view model. */
typealias PaymentViewHost = (Any?) -> Unit
