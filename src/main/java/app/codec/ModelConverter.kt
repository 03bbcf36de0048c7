/*
 * Converts ClockDriftModel and TamperStateModel to string maps and back, choosing the model by the
 * kind given at construction; the two shared instances carry kinds 0 and 1. toMap writes the same
 * keys that resolve reads, and resolve accepts only the version that getVersion reports for that
 * kind.
 */
package app.codec

import codec2.Descriptor
import codec2.Resolver
import co.zenbevo.android.lib.security.model.TamperStateModel
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import app.util3.TamperState

internal class ModelConverter(private val kind: Int) : Descriptor, Resolver {

    companion object {
        val CLOCK_DRIFT = ModelConverter(0)
        val TAMPER_STATE = ModelConverter(1)
    }

    /**
     * Clock drift maps are version 2; every other kind reports 0.
     */
    override fun getVersion(): Int = when (kind) {
        0 -> 2
        else -> 0
    }

    override fun toMap(item: Any): Map<String, String> = when (kind) {
        0 -> (item as ClockDriftModel).let { model ->
            mapOf(
                "deviceTime" to model.deviceTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "reference" to model.referenceTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "windback" to model.windback.toString(),
                "windforward" to model.windforward.toString()
            )
        }

        else -> (item as TamperStateModel).let { model ->
            val stateVersion = when (model.state) {
                // Tamper states are stored as codes 0 to 3, and resolve maps the same codes back,
                // so both tables must change together.
                TamperReason.NONE -> 0
                TamperReason.SUSPECTED -> 1
                TamperReason.DETECTED -> 2
                TamperReason.UNKNOWN -> 3
            }
            mapOf(
                "state" to stateVersion.toString(),
                "identifier" to model.identifier.toString()
            )
        }
    }

    /**
     * data must be a LinkedHashMap or the cast throws. A missing key or an unexpected version
     * yields null, as do window values that are not longs. Malformed dates, state codes or
     * identifiers throw from their parsers.
     */
    override fun resolve(data: Map<*, *>, version: Int): Any? = when (kind) {
        0 -> {
            // Each field is parsed in a nested let, so the model is built only when all four
            // values are present.
            if (version == 2) {
                (data as LinkedHashMap<String, Any>).let { map ->
                    (map["deviceTime"]?.toString()?.let {
                        ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    }?.let { deviceTime ->
                        (map["reference"]?.toString()?.let {
                            ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                        })?.let { reference ->
                            (map["windback"]?.toString()?.toLongOrNull())?.let { windback ->
                                (map["windforward"]?.toString()?.toLongOrNull())?.let { windforward ->
                                    ClockDriftModel(deviceTime, reference, windback, windforward)
                                }
                            }
                        }
                    })
                }
            } else null
        }
        else -> {
            if (version == 0) {
                (data as LinkedHashMap<String, Any>).let { map ->
                    (map["state"]?.toString()?.toInt()?.let {
                        // Codes outside 0 to 3 map to null, and so resolve returns null.
                        when (it) {
                            0 -> TamperReason.NONE
                            1 -> TamperReason.SUSPECTED
                            2 -> TamperReason.DETECTED
                            3 -> TamperReason.UNKNOWN
                            else -> null
                        }
                    })?.let { state ->
                        map["identifier"]?.toString()?.let { UUID.fromString(it) }?.let {
                            TamperStateModel(state, it)
                        }
                    }
                }
            } else null
        }
    }
}
