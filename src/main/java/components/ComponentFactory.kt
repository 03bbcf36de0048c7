package components

/** Firebase's factory of one component from its container. */
typealias ComponentFactory = com.google.firebase.components.ComponentFactory<Any?>
