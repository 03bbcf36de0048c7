package app.gift

/**
 * The type of the gift screen's companion object (`GiftTicketActivity.Companion`), as the
 * Java content lambdas name it when they read it.
 */
interface GiftTicketCompanion
