package app.agencies2

/**
 * The nearby tab's state without a location: no operators to list (the tab and pager are left as
 * they are).
 */
object OperatorListEmpty2 : OperatorListModel()
