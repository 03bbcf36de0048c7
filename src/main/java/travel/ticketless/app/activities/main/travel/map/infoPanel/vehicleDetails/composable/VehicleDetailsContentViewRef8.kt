package travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import app.vehicle2.PanelStateListener

@Suppress("unused")
private class VehicleDetailsContentViewRef8(index: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(index, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Reloads (refresh) rather than deselects on the same PanelStateListener; the receiver must be that type,
     * or the cast throws.
     */
    override fun invoke(): Any {
        (this.receiver as PanelStateListener).refresh()
        return Unit
    }
}
