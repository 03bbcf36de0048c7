package checkout

import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionType
import scanning.NfcReader
import sources.RestrictionListSource
import travel.nornerio.app.R

/** The heading of a restriction row, by the restriction's type: validity, expiry or zones; other types have none. */
fun RestrictionListSource.titleFor(restriction: RestrictionModel): String? {
    val context = (this as NfcReader).context
    return when (restriction.type) {
        RestrictionType.Validity -> context.getString(R.string.ui_validity)
        RestrictionType.Expiration -> context.getString(R.string.ui_expiry)
        RestrictionType.Zone -> context.getString(R.string.ticket_info_zones)
        else -> null
    }
}

/** A restriction's own text, as restriction rows list it. */
val RestrictionModel.title: String
    get() = detail.label
