package markers

/** MarkerTheme under the name its first-commit importers use. */
typealias MarkerTheme = markericons.MarkerTheme
