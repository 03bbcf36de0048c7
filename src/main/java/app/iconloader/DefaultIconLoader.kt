package app.iconloader

/** LayeredIconFactory (the app's IconFactory) under the name MultiTypeCallback kind 3 casts to. */
internal typealias DefaultIconLoader = app.icon2.LayeredIconFactory
