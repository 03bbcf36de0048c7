package app.di

/** ComponentHolder under the name its importers use. */
typealias ComponentHolder = components.ComponentHolder
