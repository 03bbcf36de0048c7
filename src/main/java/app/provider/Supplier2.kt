package app.provider

/** A Firebase component factory, under the name its importers use. */
typealias Supplier2 = com.google.firebase.components.ComponentFactory<Any>
