/*
 * Converts a generic session list of type "Ticketer" into a TicketerSessionListModel by
 * Base64-decoding each payload and parsing it as JSON, keeping each entry's validity window. It
 * also reports its type string and a refresh timeout read from the app config in hours.
 */
package app.compat

import app.config4.AppClientConfig
import app.configmanager.ConfigManager
import kotlinx.serialization.json.Json
import app.payment2.JsonFormat
import app.sessions.SessionConverter
import co.zenbevo.android.lib.sessions_api.Session
import co.zenbevo.android.lib.sessions_api.models.SessionListModel
import co.zenbevo.android.lib.ticketer.TicketerException
import co.zenbevo.android.lib.ticketer.models.TicketerSession
import co.zenbevo.android.lib.ticketer.models.TicketerSessionListModel
import co.zenbevo.android.lib.ticketer.models.TicketerSessionModel
import android.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerializationException

class TicketerSessionSource(
    private val configManager: ConfigManager,
    json: Json
) : SessionConverter {

    private val json: JsonFormat = json

    override fun toSession(model: SessionListModel): Session {
        // Any other type is refused, so only Ticketer payloads reach the parser.
        if (model.type != "Ticketer") {
            throw TicketerException(null)
        }

        return try {
            TicketerSessionListModel(model.sessions.map { sessionModel ->
                val sessionString = String(Base64.decode(sessionModel.payload, Base64.DEFAULT))
                TicketerSessionModel(
                    json.decodeFromString(TicketerSession.serializer(), sessionString),
                    sessionModel.validFrom,
                    sessionModel.validTo
                )
            })
        } catch (e: SerializationException) {
            // Only JSON failures are wrapped, so callers see a TicketerException with the parse
            // error as its cause.
            throw TicketerException(e)
        }
    }

    override fun getType(): String {
        return "Ticketer"
    }

    override fun getTimeoutMillis(): Long {
        // Converts the configured interval from hours to milliseconds, e.g. 6 hours gives
        // 21,600,000 ms.
        return TimeUnit.HOURS.toMillis((configManager as AppClientConfig).config.sessionRefreshIntervalHours.toLong())
    }
}
