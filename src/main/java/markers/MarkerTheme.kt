package markers

/** MarkerTheme under the name its importers use. */
typealias MarkerTheme = markericons.MarkerTheme
