package app.account.model

/** The signed-in user's account preferences, as named properties. */
data class AccountPreferences(private val values: Map<String, Any?> = emptyMap()) {
    fun properties(): Map<String, Any?> = values

    fun withProperties(properties: Map<String, Any?>): AccountPreferences = copy(values = properties)
}
