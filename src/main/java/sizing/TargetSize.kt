package sizing

/** The size an image is loaded at (Coil's Size). */
typealias TargetSize = coil.size.Size
