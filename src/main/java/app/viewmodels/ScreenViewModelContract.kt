package app.viewmodels

/**
 * The view model of a main screen (BaseAndroidViewModel), as the screens' Koin definitions bind it.
 */
interface ScreenViewModelContract
