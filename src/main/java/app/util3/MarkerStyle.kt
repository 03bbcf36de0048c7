package app.util3

/**
 * How large a map marker is drawn at the current zoom: [sizeDp] is the marker's width, and [pin]
 * says whether it is a pin standing on its point (anchored at the bottom centre) or a plain dot
 * centred on its position (the dense style, when many markers share the screen).
 */
open class MarkerStyle(val sizeDp: Float, val pin: Boolean) {
    override fun toString(): String = javaClass.simpleName
}
