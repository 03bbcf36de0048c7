package co.zenbevo.android.lib.passenger_events.model

import app.metadata.MetadataValueSerializer
import app.metadata.MetadataValue
import co.zenbevo.android.lib.location.GPSLocationModel
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.serialization.Serializable
import serialization.UuidSerializer
import serialization.ZonedDateTimeSerializer

/**
 * eventId gets a fresh random UUID whenever none is given, while timestamp has no default and must
 * always be supplied.
 */
@Serializable
data class PassengerEventModel(
  val type: PassengerEventType,
  @Serializable(with = UuidSerializer::class) val eventId: UUID = UUID.randomUUID(),
  val tag: String? = null,
  @Serializable(with = ZonedDateTimeSerializer::class) val timestamp: ZonedDateTime,
  val location: GPSLocationModel? = null,
  val token: String? = null,
  val metadata: Map<String, @Serializable(with = MetadataValueSerializer::class) MetadataValue>? = null,
)
