package ticketinfo

import co.zenbevo.android.lib.models_common.capabilities.CapabilityModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel

/** A ticket's restrictions and capabilities, as the API sends them. */
interface TicketInfo {
    val restrictions: List<RestrictionModel>

    fun capabilities(): Collection<CapabilityModel>
}
