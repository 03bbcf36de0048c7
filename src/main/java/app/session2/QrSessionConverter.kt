package app.session2

import android.util.Base64

import app.config.ConfigHolder
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.sessions.SessionConverter

import co.zenbevo.android.lib.sessions_api.Session
import co.zenbevo.android.lib.sessions_api.models.SessionListModel
import co.zenbevo.android.lib.sessions_api.models.SessionModel
import co.zenbevo.android.lib.utqr.UtQrException
import co.zenbevo.android.lib.utqr.models.UtQrSession
import co.zenbevo.android.lib.utqr.models.UtQrSessionListModel
import co.zenbevo.android.lib.utqr.models.UtQrSessionModel

import kotlinx.serialization.SerializationException

/**
 * This turns session lists of type "ZenbeVo" into UtQr session models.
 */
class QrSessionConverter(
    val configManager: ConfigHolder,
    json: Vf.o_2,
) : SessionConverter {
    val json: Vf.b_2 = json

    override fun toSession(model: SessionListModel): Session = when {
        // Any other list type is rejected with a UtQrException that has no cause.
        model.type == type -> {
            try {
                val sessions = (model.sessions as Iterable<SessionModel>).map {
                    // Each session payload is Base64-encoded JSON.
                    val payload = String(Base64.decode(it.payload, 0))
                    // Each decoded session keeps its own validity window.
                    UtQrSessionModel(
                        json.a(UtQrSession.serializer(), payload) as UtQrSession,
                        it.validFrom,
                        it.validUntil
                    )
                }

                UtQrSessionListModel(sessions)
            } catch (e: SerializationException) {
                // Only JSON parse failures are wrapped as UtQrException.
                throw UtQrException(e)
            }
        }
        else -> throw UtQrException(null)
    }

    override val type: String
        get() = "ZenbeVo"

    override val timeoutMillis: Long
        get() {
            // The value is read from remote config on every access, so changes apply without
            // rebuilding the converter.
            val settings = (configManager as AppClientConfig).config as RemoteConfigSettings
            return settings.sessionRefreshIntervalHours.toLong()
        }
}
