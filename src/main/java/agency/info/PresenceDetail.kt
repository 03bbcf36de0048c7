/*
 * Base for presence rows: the constructor fixes the type, and each subclass supplies model.
 */
package agency.info

import co.zenbevo.android.lib.agencies_api.PresenceModel
import agency.info.AgencyDetailAdapter.AgencyDetailType

abstract class PresenceDetail(final override val type: AgencyDetailType, model: PresenceModel) :
    AgencyDetail(type) {
    abstract val model: PresenceModel
}
