package app.util3

/**
 * How large a map marker is drawn at the current zoom: [sizeDp] is the marker's width, and
 * [detailed] says whether it shows its icon (a place pin standing on its point, anchored at the
 * bottom centre) or is a plain dot centred on its position (when many markers share the screen).
 */
open class MarkerStyle(val sizeDp: Float, val detailed: Boolean) {
    override fun toString(): String = javaClass.simpleName
}
