package targets

/** A target that is a view (Coil's ViewTarget). */
typealias ViewImageTarget = coil.target.ViewTarget<*>
