/*
 * Holds an immutable snapshot of a list screen with an edit mode: whether it is busy, whether
 * editing is on, the items and an optional error. Two snapshots are equal only when all four
 * fields are equal, so states can be compared by value.
 */
package app.callbacks

/**
 * The no-arg constructor gives the starting state: busy true, editing false, an empty list and no
 * error.
 */
class EditingViewState(busy:Boolean, editing:Boolean, items:List<Any>, error:Throwable?) {
    @JvmField
    val busy:Boolean
    @JvmField
    val editing:Boolean
    @JvmField
    val items:List<Any>
    @JvmField
    val error:Throwable?

    constructor() : this(true, false, emptyList(), null)

    /** Whether the list is still loading (its progress bar shown): [busy]. */
    val isLoading: Boolean
        get() = busy

    init {
        this.busy = busy
        this.editing = editing
        this.items = items
        this.error = error
    }
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is EditingViewState) return false
        if (busy != `object`.busy) return false
        if (editing != `object`.editing) return false
        if (items != `object`.items) return false
        if (error != `object`.error) return false
        return true
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are Java's Boolean.hashCode values for true and false. Each later field is
        // folded in as 31 * result plus its hash, and a null error adds 0.
        var result = if (busy) 1231 else 1237
        result = 31 * result + if (editing) 1231 else 1237
        result = 31 * result + items.hashCode()
        result = 31 * result + if (error != null) error.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ViewState(busy=" + busy + ", editing=" + editing + ", items=" + items + ", error=" + error + ")"
    }
}
