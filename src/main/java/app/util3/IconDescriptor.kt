package app.util3

/** IconDescriptor under the name its first-commit importers use. */
typealias IconDescriptor = app.widget.size.IconDescriptor
