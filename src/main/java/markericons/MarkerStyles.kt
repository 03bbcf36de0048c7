package markericons

import app.util3.MarkerStyle

/** Zoomed out, many markers: small dots. */
object DenseMarkerStyle : MarkerStyle(12f, false)

/** Middle zoom: small pins. */
object MediumMarkerStyle : MarkerStyle(24f, true)

/** Zoomed in, few markers: full-size pins. */
object SparseMarkerStyle : MarkerStyle(32f, true)

/** The selected marker, at any zoom: the largest pin. */
object SelectedMarkerStyle : MarkerStyle(40f, true)
