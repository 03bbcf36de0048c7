package overscroll

import android.content.Context
import android.widget.EdgeEffect

/**
 * The edge effect below API 31 (the glow, which has no stretch distance), as app.util2's
 * createEdgeEffect builds it there.
 */
class CompatEdgeEffect(context: Context) : EdgeEffect(context)
