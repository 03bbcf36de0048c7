package transition

/** AndroidX's Transition.TransitionListener under the name its first-commit importers use. */
typealias TransitionListener = androidx.transition.Transition.TransitionListener
