/*
 * Wraps a list of PaymentMethodMatcher as a PaymentMethodList. Every List read is forwarded to the
 * wrapped list, and nothing here changes that list. Lookup returns the first stored entry that the
 * given matcher accepts.
 */
package readonlylist

import auth.result.PaymentMethod
import auth.result.PaymentMethodList
import auth.result.PaymentMethodMatcher

class ReadOnlyProviderList(private val providers: List<PaymentMethodMatcher>) :
    PaymentMethodList, List<PaymentMethodMatcher> by providers {

    /**
     * Scans in list order and calls the argument's matches on each stored entry. It returns null
     * when the list is empty or no entry matches.
     */
    override fun findFirst(index: PaymentMethodMatcher): PaymentMethod? =
        providers.firstOrNull { index.matches(it) }

    override val size: Int
        get() = providers.size

    override fun contains(element: PaymentMethodMatcher): Boolean = providers.contains(element)

    override fun containsAll(elements: Collection<PaymentMethodMatcher>): Boolean = providers.containsAll(elements)

    override fun get(index: Int): PaymentMethodMatcher = providers[index]

    override fun isEmpty(): Boolean = providers.isEmpty()

    override fun iterator(): Iterator<PaymentMethodMatcher> = providers.iterator()

    override fun listIterator(): ListIterator<PaymentMethodMatcher> = providers.listIterator()

    override fun listIterator(index: Int): ListIterator<PaymentMethodMatcher> = providers.listIterator(index)

    override fun subList(fromIndex: Int, toIndex: Int): List<PaymentMethodMatcher> = providers.subList(fromIndex, toIndex)
}
