/*
 * Creates a new TicketerSessionSource on each call, from the manager's ticket store and the shared
 * default JSON instance.
 */
package co.zenbevo.android.lib.ticketer.impl

import app.compat.TicketerSessionSource
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults

internal class TicketerSessionSpecInitializer(private val manager: ZenbeVoTicketerManager) : () -> TicketerSessionSource {
    override fun invoke():TicketerSessionSource =
        TicketerSessionSource(manager.ticketStore, JsonUtxDefaults.defaultJson)
}
