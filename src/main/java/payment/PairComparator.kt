package payment

/**
 * Orders (index, value) pairs by their index (kind 0, the only kind): the payment definitions keep
 * the order of the payment methods they were loaded for.
 */
class PairComparator(@JvmField val kind: Int) : Comparator<Pair<*, *>> {
    override fun compare(a: Pair<*, *>, b: Pair<*, *>): Int = (a.first as Int).compareTo(b.first as Int)
}
