package app.util3

/**
 * A favourites widget's display state: its arrivals, or one of the fixed states
 * (app.dispatch8.Singletons, DefaultSingleton) that FavouritesWidgetRenderer draws.
 */
abstract class WidgetBase
