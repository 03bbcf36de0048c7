package sf

/** Kotlin's `() -> Unit`, as the restart lambdas (ralvalix) cast their click callbacks to it. */
typealias UnitCallback = () -> Unit
