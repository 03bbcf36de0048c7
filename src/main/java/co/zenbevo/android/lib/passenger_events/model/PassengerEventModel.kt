/*
 * A passenger event that kotlinx.serialization can encode, with UUID, ZonedDateTime and metadata
 * values each passed through their own serializer. The constructor defaults eventId to a new
 * random UUID and the optional fields to null. The companion invoke maps the API-style arguments
 * onto the same properties.
 */
package co.zenbevo.android.lib.passenger_events.model

import app.metadata.MetadataValueSerializer
import app.metadata.MetadataValue
import co.zenbevo.android.lib.location.GPSLocationModel
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.serialization.Serializable
import serialization.UuidSerializer
import serialization.ZonedDateTimeSerializer

@Serializable
data class PassengerEventModel(
  val type: PassengerEventType,
  @Serializable(with = UuidSerializer::class) val eventId: UUID = UUID.randomUUID(),
  val tag: String? = null,
  @Serializable(with = ZonedDateTimeSerializer::class) val timestamp: ZonedDateTime,
  val location: GPSLocationModel? = null,
  val token: String? = null,
  val metadata: Map<String, @Serializable(with = MetadataValueSerializer::class) MetadataValue>? = null,
) {
  /**
   * associate keeps the last pair for a repeated key, so two metadata keys with the same text
   * collapse into one entry that holds the later value. For example, the Int 1 and the String "1"
   * both become "1".
   */
  companion object {
    /**
     * The event under the names of the passenger-events API (client_uuid, event_timestamp,
     * pricingCredential); metadata keys are taken as text.
     */
    operator fun invoke(
      type: PassengerEventType,
      client_uuid: UUID,
      tag: String?,
      event_timestamp: ZonedDateTime,
      location: GPSLocationModel?,
      pricingCredential: String?,
      metadata: Map<*, MetadataValue>?,
    ) = PassengerEventModel(
      type = type,
      eventId = client_uuid,
      tag = tag,
      timestamp = event_timestamp,
      location = location,
      token = pricingCredential,
      metadata = metadata?.entries?.associate { (key, value) -> key.toString() to value },
    )
  }
}
