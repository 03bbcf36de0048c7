/*
 * Serves as an RxJava Function with two stages, chosen by index, for recording a check-in or
 * check-out as a passenger event. Index 0 takes a Pair of event and companion value and decides
 * whether location may be captured. If remote config disables capture, it returns the Triple with
 * false at once. Otherwise it reads the capture_boarding_location preference, which defaults to
 * true, and maps it through DispatchTask. Any other index takes a Triple of event, companion value
 * and location flag. It builds a PassengerEventModel, encodes it as JSON, then UTF-8 bytes, then
 * Base64, and returns that string paired with the untouched second value.
 */
package app.passenger.events

import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import datetime.DateTimeUtils
import android.util.Base64
import co.zenbevo.android.lib.account_api.preferences.impl.PreferencesManager
import co.zenbevo.android.lib.passenger_events.impl.PassengerEventsManager
import co.zenbevo.android.lib.passenger_events.model.PassengerEventModel
import co.zenbevo.android.lib.passenger_events.model.PassengerEventType
import checkin.CheckEvent
import checkin.CheckIn
import checkin.CheckOut
import app.dispatch5.DispatchTask
import app.value.BooleanValue
import metadata.NullValue
import app.value.NumberValue
import app.value.StringValue
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.nio.charset.StandardCharsets
import java.util.UUID

class PassengerEventMapper(
    val param_dependencies: PassengerEventsManager,
    val index: Int) : Function<Any,Any>{
    /**
     * Every cast below throws ClassCastException when the payload or dependencies have an
     * unexpected type, which fails the Rx stream.
     */
    override fun apply(param_payload: Any): Any {
        when(index){
            0 -> {
                param_payload as Pair<*,*>
                return when(((param_dependencies.repository as AppClientConfig).config as RemoteConfigSettings).passengerEventsCaptureLocationDisabled){
                    // False as the third value means the event's location is dropped in the other
                    // stage.
                    true -> Single.just(Triple(param_payload.first, param_payload.second, false))
                    false -> {
                        (param_dependencies.preferences as PreferencesManager)
                            .observeBoolean("capture_boarding_location", true)
                            .elementAtOrError(0)
                            .map(DispatchTask(27, param_payload))
                    }
                }
            }
            else -> {
                param_payload as Triple<*, *, *>
                // The return inside run returns from apply itself, so the encoded Pair is the
                // result of this branch.
                return param_dependencies.run {
                    val jsonFormat = dispatcher

                    val checkEvent = param_payload.first as CheckEvent
                    val includeLocationData = param_payload.third as Boolean

                    // This when has no else branch, so it compiles only because CheckIn and
                    // CheckOut cover every CheckEvent.
                    val passengerEventType = when(checkEvent){
                        is CheckIn -> PassengerEventType.CheckIn
                        is CheckOut -> PassengerEventType.CheckOut
                    }
                    // A new random client_uuid is made on each call, so mapping the same check
                    // event twice yields two distinct events.
                    val passengerEvent = PassengerEventModel(
                        type = passengerEventType,
                        client_uuid = UUID.randomUUID(),
                        tag = checkEvent.tag,
                        event_timestamp = DateTimeUtils.now(clock),
                        location = checkEvent.location?.takeIf{ includeLocationData },
                        pricingCredential = checkEvent.token,
                        metadata = checkEvent.metadata.mapValues { (_, value) ->
                            when (value) {
                                is String -> StringValue(value)
                                is Number -> NumberValue(value)
                                is Boolean -> BooleanValue(value)
                                null -> NullValue
                                else -> throw IllegalArgumentException("Invalid metadata type")
                            }
                        }
                    )

                    val write1 = jsonFormat.encodeToString(PassengerEventModel.serializer(), passengerEvent)
                    val write2 = write1.toByteArray(StandardCharsets.UTF_8)
                    // Base64.DEFAULT breaks lines every 76 characters and adds a trailing newline,
                    // so the returned string may contain line breaks.
                    val write3 = Base64.encodeToString(write2,
                        Base64.DEFAULT
                    )
                    return Pair<Any?, Any?>(write3, param_payload.second)
                }
            }
        }
    }
}
