package app.milebex

/**
 * The main screen's host as the rating/feedback prompt sees it (app.main.Host joins it); no caller uses a member of it.
 */
interface MileBexHost
