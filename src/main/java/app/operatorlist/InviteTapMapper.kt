package app.operatorlist

import app.agencies2.OperatorListItem

import io.reactivex.rxjava3.functions.Function

/**
 * Maps every invite button click to the single InvitePartner action.
 */
object InviteTapMapper : Function<Unit, OperatorListItem.InvitePartner> {

    override fun apply(aUnit: Unit): OperatorListItem.InvitePartner = OperatorListItem.InvitePartner
}
