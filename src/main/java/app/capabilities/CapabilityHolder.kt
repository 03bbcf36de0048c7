package app.capabilities

import co.zenbevo.android.lib.models_common.capabilities.CapabilityModel

/** A model that carries capabilities (tickets, product variants): "giftable" and the like. */
interface CapabilityHolder {
    val capabilities: List<CapabilityModel>
}
