package app.operatorlist

/**
 * What the operator list's error view and settings prompt ask for ([OperatorListEventHandler]
 * kinds 0 and 1): a new load ([DayComparator]: the list shows its progress, then refreshes) or the
 * app's system settings ([OpenAppSettings], for a permission the list needs).
 */
sealed class OperatorListEvent

/** A new load of the operator list. */
object DayComparator : OperatorListEvent()

/** The app's system settings page. */
object OpenAppSettings : OperatorListEvent()

/**
 * A screen that hosts the operator list and holds its navigation arguments (the coupon code and
 * smartcard id that a chosen operator's purchase opens with).
 */
interface OperatorListHost

/** The agency's id, as the list's item clicks read it. */
internal val co.zenbevo.android.lib.agencies_api.AgencyModel.id: String
    get() = agencyId
