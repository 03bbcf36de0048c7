package common

/** Joins two values into one: the pair of them, [first] then [second] (DeferredTask kind 14). */
object Combiner {
    fun combine(first: Any?, second: Any?): Pair<Any?, Any?> = Pair(first, second)
}
