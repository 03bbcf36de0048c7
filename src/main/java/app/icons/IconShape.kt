package app.icons

import app.widget.size.Medium28Size
import app.widget.size.WidgetSize

/** The marker shapes an info-panel row's icon is drawn in. */
object IconShape {
    /** The rounded 28 dp marker of a place row. */
    @JvmField
    val CIRCLE: WidgetSize = Medium28Size.MEDIUM_28
}
