package travel.nornerio.app.activities.purchase.operatorList

/**
 * Row kinds of the operator list (app.agencies2.OperatorListItem); viewType is the
 * OperatorListAdapter's view type: 0 operator row, 1 invite, 2 divider.
 */
enum class OperatorListItemType(val viewType: Int) {
    Operator(0),
    Divider(2),
    OperatorInvite(1),
}
