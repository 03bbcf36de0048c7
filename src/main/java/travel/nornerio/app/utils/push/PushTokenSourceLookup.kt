/*
 * Acts as a function that fetches the PushTokenSource from the given component's Koin container
 * anew on each call.
 */
package travel.nornerio.app.utils.push

import org.koin.core.component.KoinComponent
import pushtoken.PushTokenSource

class PushTokenSourceLookup(private val koinHolder: KoinComponent) : () -> PushTokenSource {
    override fun invoke(): PushTokenSource {
        // Resolution happens at call time, so the source need not be defined when this object is
        // built.
        return koinHolder.getKoin().get()
    }
}
