/*
 * Saves a single Boolean argument as the show_map_menu_labels preference in the MapViewModel's
 * preference store; a non-Boolean argument or a receiver of another type makes invoke throw on the
 * cast.
 */
package travel.ticketless.app.activities.main.travel.map.mapLayers

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import settings.setPreference
import app.viewmodels.MapViewModel

@Suppress("unused")
private class InitViewsRef5(index: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(index, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        val enabled = p1 as Boolean
        (this.receiver as MapViewModel).preferenceStore.setPreference("show_map_menu_labels", enabled)
        return Unit
    }
}
