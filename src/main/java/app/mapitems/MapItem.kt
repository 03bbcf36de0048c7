package app.mapitems

/** An item a map marker stands for. */
interface MapItem

/** Told of a map item's info window clicks. */
fun interface MapItemListener {
    fun onInfoWindowClick(item: MapItem?)
}
