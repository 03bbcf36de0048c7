package app.infopanel

/**
 * The info panel's shared selection, as its view models receive it from Koin. Its one
 * implementation is favourites.ArrivalsController, which they read the selection from.
 */
interface InfoPanelDependencies
