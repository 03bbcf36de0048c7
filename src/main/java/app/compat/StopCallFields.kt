package app.compat



import co.zenbevo.android.lib.transit_api.model.StopCallModel

// Stop calls as TaggedDelegate kind 3 reads them.

/** Whether the call's time is a live (real-time) one. */
internal val StopCallModel.isRealtime: Boolean get() = isRti

/** The call's live time. */
internal val StopCallModel.actualTime get() = expected


/** The vehicles of a vehicle display answer. */
internal val co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel.vehicles get() = items
