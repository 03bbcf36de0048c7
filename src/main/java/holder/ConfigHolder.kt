package holder

/** Holds the app's remote config. */
typealias ConfigHolder = components.ComponentHolder
