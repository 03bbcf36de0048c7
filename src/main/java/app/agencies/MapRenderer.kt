package app.agencies

/**
 * The main screen's host as the agencies screen sees it (app.main.Host joins it); no caller uses a member of it.
 */
interface MapRenderer
