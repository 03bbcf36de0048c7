/*
 * An operator-list entry of type OperatorInvite; toLabel returns its item id, which defaults to a
 * fixed constant string.
 */
package app.agencies2

import travel.nornerio.app.activities.purchase.operatorList.OperatorListItemType

data class OperatorInviteItem(
    val itemId: String = "invite_id"
) : OperatorListItem(OperatorListItemType.OperatorInvite) {

    override fun toLabel(): String =
        itemId

    override fun toString(): String =
        "OperatorInvite(itemId=$itemId)"

}
