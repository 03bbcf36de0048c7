package app.arrivals.panel

/**
 * All attribution rows share the fixed id "attribution" and one stable id.
 */
data class AttributionItem(val text: String) : ArrivalItem() {
    override val id: String get() = "attribution"

    // The constant id takes part in the hash as if it were the first property.
    override fun hashCode(): Int = id.hashCode() * 31 + text.hashCode()

    override fun toString(): String = "Attribution(id=$id, text=$text)"
}
