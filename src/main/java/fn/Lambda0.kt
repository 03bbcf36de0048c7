package fn

/** A click handler: a function of no arguments. */
typealias Lambda0 = () -> Unit
