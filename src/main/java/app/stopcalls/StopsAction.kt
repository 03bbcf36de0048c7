package app.stopcalls

/**
 * A navigation request from a stop call row: ShowOnMap or ShowRTI.
 */
sealed class StopsAction
