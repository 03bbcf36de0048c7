package app.view

/** The row inflater (ui.ViewInflater) under the name ScreenBindingFunction imports. */
typealias ViewInflater = ui.ViewInflater
