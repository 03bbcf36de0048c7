package app.widget.size

import app.ui.text.LayerIconDrawable
import app.util3.IconDescriptor

/** Builds the layered map and widget icon (shape, image, direction arrow) that a descriptor gives. */
interface IconFactory {
    fun createLayeredIcon(widget: IconDescriptor): LayerIconDrawable
}
