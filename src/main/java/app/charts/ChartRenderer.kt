package app.charts

import android.view.View

/** Draws a chart into [container], a view whose parent is redrawn on each animation tick. */
class ChartRenderer(val container: View)
