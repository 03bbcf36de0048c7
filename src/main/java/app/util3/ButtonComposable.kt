package app.util3

/** The marker density style that getDensityStyle gives. */
typealias ButtonComposable = styles.DensityStyle
