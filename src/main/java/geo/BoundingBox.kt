package geo

/** simplelatlng's latitude/longitude window under the name the BODS client uses. */
typealias BoundingBox = com.javadocmd.simplelatlng.window.RectangularWindow
