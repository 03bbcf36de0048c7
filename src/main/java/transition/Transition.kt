package transition

/** AndroidX's Transition under the name its first-commit importers use. */
typealias Transition = androidx.transition.Transition
