package tokens

/** Recipient (an address and whether an account has it) under the name its importer uses. */
typealias TokenStatus = gifting.Recipient
