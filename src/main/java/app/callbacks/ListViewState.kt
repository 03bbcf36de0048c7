/*
 * Holds an immutable snapshot of a list screen: a busy flag, the items and an optional error,
 * compared by value across all three fields. The no-arg constructor starts busy, with an empty
 * list and no error.
 */
package app.callbacks

class ListViewState(busy:Boolean, items:List<Any>, error:Throwable?) {
    @JvmField
    val busy:Boolean
    @JvmField
    val items:List<Any>
    @JvmField
    val error:Throwable?

    constructor() : this(true, emptyList(), null) {
    }

    init {
        this.busy = busy
        this.items = items
        this.error = error
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is ListViewState) return false
        if (busy != `object`.busy) return false
        if (items != `object`.items) return false
        if (error != `object`.error) return false
        return true
    }

    override fun hashCode(): Int {
        // This uses the same scheme as the editing state: 1231 or 1237 for the flag, then 31 *
        // result plus each field's hash, with 0 for a null error.
        var result = if (busy) 1231 else 1237
        result = 31 * result + items.hashCode()
        result = 31 * result + if (error != null) error.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ViewState(busy=" + busy + ", items=" + items + ", error=" + error + ")"
    }
}
