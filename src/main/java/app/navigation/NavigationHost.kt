package app.navigation

/**
 * The main screen's host as the navigation definitions resolve it (app.main.Host joins it); no caller uses a member of it.
 */
interface NavigationHost
