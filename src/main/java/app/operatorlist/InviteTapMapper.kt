package app.operatorlist

import app.agencies2.OperatorInviteItem

import io.reactivex.rxjava3.functions.Function
import app.agencies2.OperatorListItem

/**
 * Maps every invite button click to the invite item.
 */
object InviteTapMapper : Function<Unit, OperatorInviteItem> {

    override fun apply(aUnit: Unit): OperatorInviteItem = OperatorInviteItem()
}
