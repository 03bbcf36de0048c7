package app.support

import functions.BinaryFunction
import java.util.Comparator

class FunctionComparator(val function: BinaryFunction<Any?, Any?, Any?>, val kind: Int) : Comparator<Any?> {
    /**
     * Outside kind 2 the result must be a non-null Number; toInt truncates, so 0.5 compares equal.
     */
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        // Kind 2 compares through PlaceholderHelper; every other kind calls the function directly.
        2 -> function.invoke(o1, o2) as Int
        else -> (function.invoke(o1, o2) as Number).toInt()
    }
}
