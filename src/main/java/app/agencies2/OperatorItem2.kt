package app.agencies2

import co.zenbevo.android.lib.agencies_api.AgencyModel

import travel.nornerio.app.activities.purchase.operatorList.OperatorListItemType

data class OperatorItem2(
    val model: AgencyModel
) : OperatorListItem(OperatorListItemType.Operator) {

    /**
     * Read once at construction, so the label is the agency id the model had then.
     */
    val agencyId = model.agencyId

    /** The operator's agency, as the operator list's rows bind it. */
    val agency: AgencyModel
        get() = model

    override fun toLabel(): String =
        agencyId

    override fun toString(): String =
        "Operator(model=$model)"

}
