package billing

/**
 * A connection to Play Billing for in-app purchases. This build registers none, so the IAP module
 * starts without one.
 */
interface BillingConnector
