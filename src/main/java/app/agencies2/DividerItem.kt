/*
 * An operator-list entry of type Divider; its label is its item id, which defaults to a constant.
 */
package app.agencies2

import travel.nornerio.app.activities.purchase.operatorList.OperatorListItemType

data class DividerItem(
    val itemId: String = "divider_id"
) : OperatorListItem(OperatorListItemType.Divider) {

    override fun toLabel(): String =
        itemId

    override fun toString(): String =
        "Divider(itemId=$itemId)"

}
