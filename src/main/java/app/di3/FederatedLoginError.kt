package app.di3

/** A federated (Google) sign-in failed with [error]. */
data class FederatedLoginError(val error: Throwable) : AgencyListItem() {
    override fun toString(): String = "FederatedLoginError(error=$error)"
}
