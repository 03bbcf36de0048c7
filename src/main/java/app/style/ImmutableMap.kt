package app.style

/** The style values of a [TextStyle2], as named [Element]s; compared by content. */
class ImmutableMap(@JvmField val items: List<Element>) {
    override fun equals(other: Any?): Boolean = other is ImmutableMap && items == other.items

    override fun hashCode(): Int = items.hashCode()
}
