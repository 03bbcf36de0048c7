package app.icons

/** MarkerOptions2 (shape, colour, text, icon name, icon resource) under the name MultiTypeCallback kind 3 uses. */
typealias IconRequest = app.widget.size.MarkerOptions2
