package app.coroutines.internal

/**
 * A named marker value that the flow copies keep in slots where null is a real value
 * (kotlinx.coroutines' internal Symbol); [kind] is the merged class's kind, 0 for a plain symbol.
 */
class Symbol(@JvmField val symbol: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
