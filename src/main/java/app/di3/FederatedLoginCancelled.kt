package app.di3

/** A federated (Google) sign-in was cancelled by the user. */
object FederatedLoginCancelled : AgencyListItem() {
    override fun toString(): String = "FederatedLoginCancelled"
}
