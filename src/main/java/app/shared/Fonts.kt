package app.shared

/** Font-resource fonts (resource id, weight, style, defaults mask) under the name its importers use. */
typealias Fonts = app.util3.IconResource
