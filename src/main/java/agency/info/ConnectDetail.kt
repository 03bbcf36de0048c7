/*
 * Row data for a connect presence row, which PresenceViewHolder binds when its viewType is 0.
 */
package agency.info

import co.zenbevo.android.lib.agencies_api.PresenceModel
import agency.info.AgencyDetailAdapter.AgencyDetailType

data class ConnectDetail(override val model: PresenceModel) :
    PresenceDetail(AgencyDetailType.CONNECT, model) {
    override fun toString() = "Connect(model=$model)"
}
