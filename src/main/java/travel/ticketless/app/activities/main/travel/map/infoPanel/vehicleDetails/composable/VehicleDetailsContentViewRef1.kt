/*
 * Wraps a no-argument function reference whose invoke calls deselect on its receiver and returns
 * Unit; a receiver that is not a PanelStateListener makes the cast throw.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import app.vehicle2.PanelStateListener

@Suppress("unused")
private class VehicleDetailsContentViewRef1(index: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(index, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any {
        (this.receiver as PanelStateListener).deselect()
        return Unit
    }
}
