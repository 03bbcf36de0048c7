package transit

import app.util3.realtimeTime
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel
import java.time.ZonedDateTime

/** The arrival's expected time, or its scheduled time when no live time is known. */
fun TransitStopArrivalModel.getRealtimeTime(): ZonedDateTime = realtimeTime
