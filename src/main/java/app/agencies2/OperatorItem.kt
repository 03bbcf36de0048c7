/*
 * List action carrying one agency, which the click handler selects and navigates to.
 */
package app.agencies2

import co.zenbevo.android.lib.agencies_api.AgencyModel

data class OperatorItem(val model: AgencyModel) : OperatorListBase() {
    override fun toString() = "Operator(model=$model)"
}
