package store

/**
 * The in-app purchase service of the IAP module. Without a Play Billing connection it offers no
 * products, so nothing is bought through it.
 */
class IapService
