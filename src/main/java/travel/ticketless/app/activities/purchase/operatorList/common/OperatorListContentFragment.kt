package travel.ticketless.app.activities.purchase.operatorList.common

/** OperatorListContentFragment under the name its importers use. */
typealias OperatorListContentFragment = travel.nornerio.app.activities.purchase.operatorList.common.OperatorListContentFragment
