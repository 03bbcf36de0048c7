package app.maps

/**
 * The transit SDK's stop source as the app's screens and services hold it (Koin binds
 * ZenbeVoTransitStopSource to it); users cast it to the source they need.
 */
interface MapPreferences
