package app.compat

import app.resource.ValueHolder
import app.util2.ResourceStateUtil
import co.zenbevo.android.lib.transit_api.model.StopCallModel

// Stop calls as TaggedDelegate kind 3 reads them.

/** Whether the call's time is a live (real-time) one. */
internal val StopCallModel.isRealtime: Boolean get() = isRti

/** The call's live time. */
internal val StopCallModel.actualTime get() = expected

/** The loaded value with another value, in the same state. */
@Suppress("UNCHECKED_CAST")
internal fun ResourceStateUtil.withData(holder: ValueHolder<*>, data: Any?): ValueHolder<Any?> =
    support.ResourceMaps.replaceData(holder, data)

/** The vehicles of a vehicle display answer. */
internal val co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel.vehicles get() = items
