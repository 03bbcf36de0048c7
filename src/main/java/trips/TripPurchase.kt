package trips

/** A trip purchase in progress: [withAccountToken] gives its purchase model bound to the account's token. */
interface TripPurchase {
    fun withAccountToken(model: Any?, accountToken: String): Any?
}
