package app.providers

import app.capabilities.CapabilityHolder
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import restricted.RestrictedModel

/** A ticket or product variant as the validity and capability helpers read it; [items] are its restrictions. */
interface ModelList : RestrictedModel, CapabilityHolder {
    fun items(): List<RestrictionModel> = restrictions
}
