/*
 * Divider row with a caller-chosen id, a large flag and a top margin in pixels.
 */
package app.arrivals.panel

data class DividerItem(override val id: String, val large: Boolean, val marginTopPixelSize: Int) : ArrivalItem() {
    override fun toString(): String = "Divider(id=$id, large=$large, marginTopPixelSize=$marginTopPixelSize)"
}
