/*
 * Wraps a no-argument function reference that dismisses its receiver, a MapLayersDialogFragment; a
 * receiver of any other type makes invoke throw on the cast.
 */
package travel.ticketless.app.activities.main.travel.map.mapLayers

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("unused")
private class InitViewsRef1(index: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(index, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any {
        (this.receiver as MapLayersDialogFragment).dismiss()
        return Unit
    }
}
