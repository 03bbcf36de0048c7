package travel.nornerio.app.activities.purchase.operatorList

/**
 * Row kinds of the operator list (app.agencies2.OperatorListItem).
 */
enum class OperatorListItemType {
    Operator,
    Divider,
    OperatorInvite,
}
