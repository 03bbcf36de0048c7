package travel.nornerio.app.activities.vault.methods

/** The payment vault's list adapter under the name the vault's row holder and click listener use. */
typealias PaymentMethodsAdapter2 = PaymentMethodsAdapter
