package app.util3

/** IconDescriptor under the name its importers use. */
typealias IconDescriptor = app.widget.size.IconDescriptor
