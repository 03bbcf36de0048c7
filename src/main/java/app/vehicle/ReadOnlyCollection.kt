package app.vehicle

import geo.DvdApiKey

// Read-only: Java callers get the compiler's throwing mutators.
internal class ReadOnlyCollection(private val items: List<DvdApiKey>) : Collection<DvdApiKey> {
    /**
     * No copy is taken, so changes to the passed list show through every member.
     */
    override val size: Int
        get() = items.size

    override fun contains(element: DvdApiKey): Boolean = items.contains(element)

    override fun containsAll(elements: Collection<DvdApiKey>): Boolean = items.containsAll(elements)

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun iterator(): Iterator<DvdApiKey> = items.iterator()
}
