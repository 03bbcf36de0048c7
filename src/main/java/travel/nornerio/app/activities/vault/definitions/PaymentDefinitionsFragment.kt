package travel.nornerio.app.activities.vault.definitions

/** PaymentDefinitionsFragment under the name its importers use. */
typealias PaymentDefinitionsFragment = travel.ticketless.app.activities.vault.definitions.PaymentDefinitionsFragment
