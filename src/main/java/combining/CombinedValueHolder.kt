package combining

/**
 * Two values read together, [first] and [second] (DeferredTask kind 14 joins them with
 * common.Combiner). Guess: no caller shows more of it.
 */
interface CombinedValueHolder {
    val first: Any?
    val second: Any?
}
