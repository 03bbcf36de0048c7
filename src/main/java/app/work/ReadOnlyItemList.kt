/*
 * Exposes, as a read-only list, the items of all groups whose region matches the configured
 * region. It can also trace an item's key back to its group. Every List method delegates to the
 * filtered items list. findSingle and find look up the group by key, ask it for a match, and
 * discard the match when its region does not fit.
 */
package app.work

import app.auth.result.AuthResultGroup
import app.auth.result.AuthResultItem
import auth.result.PaymentApi
import auth.result.PaymentMethod2
import app.config4.AppClientConfig
import app.misc.PaymentConfig
import app.util.RegionMatcher
import io.reactivex.rxjava3.core.Single
import paymentmethods.PaymentMethod

class ReadOnlyItemList constructor(
    list: ArrayList<AuthResultGroup>,
    val regionProvider: PaymentConfig,
) : List<AuthResultItem>, PaymentApi {

    /**
     * regionProvider must be an AppClientConfig, or the cast throws during construction.
     */
    val items: ArrayList<AuthResultItem> = list.flatten()
        .filterTo(ArrayList()) {
            RegionMatcher.matches((regionProvider as AppClientConfig).region(), it.region())
        }

    /**
     * When two groups share a key, the later group wins because the right-hand map of + overrides.
     * An empty group list makes reduce throw UnsupportedOperationException, which yields an empty
     * map.
     */
    val itemsByKey: Map<String, AuthResultGroup> = try {
        list.map { group ->
            group.associateBy({ item -> item.key }, { group })
        }.reduce { acc, map -> acc + map }
    } catch (e: UnsupportedOperationException) {
        emptyMap()
    }

    override val size: Int
        get() = items.size

    override fun contains(element: AuthResultItem): Boolean = items.contains(element)

    override fun containsAll(elements: Collection<AuthResultItem>): Boolean = items.containsAll(elements)

    override fun get(index: Int): AuthResultItem = items[index]

    override fun indexOf(element: AuthResultItem): Int = items.indexOf(element)

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun iterator(): Iterator<AuthResultItem> = items.iterator()

    override fun lastIndexOf(element: AuthResultItem): Int = items.lastIndexOf(element)

    override fun listIterator(): ListIterator<AuthResultItem> = items.listIterator()

    override fun listIterator(index: Int): ListIterator<AuthResultItem> = items.listIterator(index)

    override fun subList(fromIndex: Int, toIndex: Int): List<AuthResultItem> = items.subList(fromIndex, toIndex)

    /**
     * Resolves to false when the key is unknown, the group finds nothing, or the region differs;
     * otherwise it returns the item's own availability.
     */
    fun findSingle(index: AuthResultItem): Single<Boolean> {
        return itemsByKey[index.key]
            ?.find(index)
            ?.takeIf { RegionMatcher.matches((regionProvider as AppClientConfig).region(), it.region()) }
            ?.isAvailable()
            ?: Single.just(false)
    }

    /**
     * Returns null in the same three cases where findSingle resolves to false.
     */
    override fun find(index: PaymentMethod): PaymentMethod2? = itemsByKey[index.key]
        ?.find(index)
        ?.takeIf { RegionMatcher.matches((regionProvider as AppClientConfig).region(), it.region()) }
}
