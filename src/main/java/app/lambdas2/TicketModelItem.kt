package app.lambdas2

/**
 * A row of a settings Section: ActionSetting or BooleanSetting.
 */
abstract class TicketModelItem
