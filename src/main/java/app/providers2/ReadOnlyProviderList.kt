/*
 * Exposes a list of provider indexes as a read-only List by forwarding every List member to the
 * wrapped list, and adds lookup, which scans it for the first element an index matches. The list
 * reference is stored without copying, so later changes to it show through.
 */
package app.providers2

import auth.result.Provider
import auth.result.ProviderIndex
import auth.result.ProviderLookup

internal class ReadOnlyProviderList(
    private val providers: List<ProviderIndex>
) : ProviderLookup, List<ProviderIndex> {

    // region List<ProviderIndex> implementation.

    override val size: Int
        get() = providers.size

    override fun contains(element: ProviderIndex): Boolean {
        return providers.contains(element)
    }

    override fun containsAll(elements: Collection<ProviderIndex>): Boolean {
        return providers.containsAll(elements)
    }

    override fun get(index: Int): ProviderIndex {
        return providers[index]
    }

    override fun indexOf(element: ProviderIndex): Int {
        return providers.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return providers.isEmpty()
    }

    override fun iterator(): Iterator<ProviderIndex> {
        return providers.iterator()
    }

    override fun lastIndexOf(element: ProviderIndex): Int {
        return providers.lastIndexOf(element)
    }

    override fun listIterator(): ListIterator<ProviderIndex> {
        return providers.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<ProviderIndex> {
        return providers.listIterator(index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<ProviderIndex> {
        // The result is a plain sublist of the wrapped list, not another ReadOnlyProviderList, so
        // it offers no lookup.
        return providers.subList(fromIndex, toIndex)
    }

    // endregion

    override fun lookup(index: ProviderIndex): Provider? {
        // Linear scan in list order; comparing with true treats a null from matches like false,
        // and null is returned when nothing matches.
        return providers.find { provider ->
            index.matches(provider) == true
        }
    }
}
