/*
 * Exposes a set of auth providers through the read-only Collection interface, forwarding size,
 * emptiness, membership queries and iteration straight to the wrapped set.
 */
package app.auth

import app.auth.result.AuthProvider

class ReadOnlyCollection :
    Collection<AuthProvider> {

    val providers: Set<AuthProvider>

    constructor(providers: Set<AuthProvider>) {
        this.providers = providers
    }

    override fun contains(element: AuthProvider) = element in providers

    override fun containsAll(elements: Collection<AuthProvider>) = providers.containsAll(elements)

    override fun isEmpty() = providers.isEmpty()

    override fun iterator() = providers.iterator()

    override val size: Int get() = providers.size
}
