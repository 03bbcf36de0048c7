package maplisteners

/** An item a map marker stands for. */
interface MapItem

/** Told which item a tapped marker stands for (null when the marker is not one of the layer's). */
fun interface MarkerListener {
    fun onMarkerSelected(item: MapItem?)
}
