/*
 * Header row holding its text and an id chosen per instance.
 */
package app.arrivals.panel

data class HeaderItem(override val id: String, val text: String) : ArrivalItem() {
    override fun toString(): String = "Header(id=$id, text=$text)"
}
