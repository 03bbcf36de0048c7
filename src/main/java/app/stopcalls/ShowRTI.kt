/*
 * Stop action that returns the chosen stop as the activity result.
 */
package app.stopcalls

import co.zenbevo.android.lib.transit_api.model.TransitStopModel

data class ShowRTI(val stop: TransitStopModel) : StopsAction()
