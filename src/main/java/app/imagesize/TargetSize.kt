package app.imagesize

/** Coil's requested image size (width and height, or ORIGINAL). */
typealias TargetSize = coil.size.Size
