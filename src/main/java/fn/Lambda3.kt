package fn

/** A compiled composable content lambda: (scope, composer, changed flags). */
typealias Lambda3 = (Any?, Any?, Any?) -> Any?
