package purchase

import io.reactivex.rxjava3.functions.Function

/**
 * Tags a loaded item with its place in the list it was loaded for, as an (index, item) pair that
 * payment.PairComparator orders. Kind 2 (TaskHandler kind 12): the saved payment method whose
 * definition was found; the found value itself is dropped.
 */
class IndexedMapper(@JvmField val index: Int, @JvmField val item: Any?, @JvmField val kind: Int) : Function<Any, Pair<Int, Any?>> {
    override fun apply(value: Any): Pair<Int, Any?> = Pair(index, if (kind == 2) item else value)
}
