package registry

/** A Firebase component, under the name these callers import. */
typealias Component = com.google.firebase.components.Component<Any?>
