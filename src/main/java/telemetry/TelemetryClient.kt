package telemetry

import android.content.Context
import apis.ApiDescriptor
import apisettings.ClientSettings
import gmscommon.TelemetryOptions

/**
 * Logs ML Kit's telemetry: the client of [api] for [options]' API name, holding the application
 * context. Events are kept in [events] (no telemetry service is bound here).
 */
class TelemetryClient(
    context: Context,
    val looper: android.os.Looper?,
    val api: ApiDescriptor,
    val options: TelemetryOptions,
    val settings: ClientSettings
) {
    val context: Context = context.applicationContext ?: context
    val events = ArrayList<String>()

    fun log(event: String) {
        synchronized(events) { events.add(event) }
    }

    companion object {
        @JvmField
        val API = ApiDescriptor("ClientTelemetry.API")
    }
}
