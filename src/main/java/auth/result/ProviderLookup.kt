package auth.result

/** A list of payment handlers that finds the one matching a given handler (same provider and type). */
interface ProviderLookup {
    /** The first handler that [index] matches, or null. */
    fun lookup(index: ProviderIndex): Provider?
}
