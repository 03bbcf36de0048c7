package targets

/** Where a loaded image goes (Coil's Target). */
typealias ImageTarget = coil.target.Target

/** A target that is a view (Coil's ViewTarget). */
typealias ViewImageTarget = coil.target.ViewTarget<*>
