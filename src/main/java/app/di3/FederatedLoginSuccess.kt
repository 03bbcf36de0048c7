package app.di3

/** A federated (Google) sign-in completed; [emailVerified] tells whether the account's email is verified. */
data class FederatedLoginSuccess(val emailVerified: Boolean) : AgencyListItem() {
    override fun toString(): String = "FederatedLoginSuccess(emailVerified=$emailVerified)"
}
