/*
 * Converts a session list of type ZenbeVo into a UtQr session list: each payload is
 * Base64-decoded, parsed as JSON and kept with its validity window. Lists of any other type, and
 * payloads that fail to parse, raise UtQrException. The refresh timeout is read from remote config
 * on each call.
 */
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
import kotlinx.serialization.json.Json

/**
 * This turns session lists of type "ZenbeVo" into UtQr session models.
 */
class QrSessionConverter(
    val configManager: ConfigHolder,
    json: Json,
) : SessionConverter {
    val json: Json = json

    override fun toSession(model: SessionListModel): Session = when {
        model.type == getType() -> {
            // Only SerializationException is wrapped; a malformed Base64 payload makes decode
            // throw IllegalArgumentException, which passes through unwrapped.
            try {
                val sessions = (model.sessions as Iterable<SessionModel>).map {
                    // Each session payload is Base64-encoded JSON.
                    val payload = String(Base64.decode(it.payload, 0))
                    UtQrSessionModel(
                        json.decodeFromString(UtQrSession.serializer(), payload),
                        it.validFrom,
                        it.validTo
                    )
                }

                UtQrSessionListModel(sessions)
            } catch (e: SerializationException) {
                throw UtQrException(e)
            }
        }
        else -> throw UtQrException(null)
    }

    override fun getType(): String = "ZenbeVo"

    override fun getTimeoutMillis(): Long {
        val settings = (configManager as AppClientConfig).config as RemoteConfigSettings
        // Hours become milliseconds after widening to Long; for example, 6 hours gives 6 ×
        // 3,600,000 = 21,600,000 ms.
        return settings.sessionRefreshIntervalHours.toLong() * 60L * 60L * 1000L
    }
}
