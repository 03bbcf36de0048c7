/*
 * Resolves the ComponentHolder from Koin through the supplied component callbacks on every
 * invocation, deferring the lookup until needed.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.content.ComponentCallbacks
import components.ComponentHolder
import org.koin.android.ext.android.get

class ComponentHolderLookup(private val callbacks: ComponentCallbacks) :
    () -> ComponentHolder {
    override fun invoke(): ComponentHolder = callbacks.get<ComponentHolder>()

}
