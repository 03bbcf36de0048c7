/*
 * Converts GPSLocationModel to and from a six-field structure for kotlinx.serialization: latitude,
 * longitude, timestamp, accuracy, elevation and bearing. The descriptor gives each field its
 * index, and serialize and deserialize both address fields by those same indices. The timestamp is
 * handed to ZonedDateTimeSerializer, and the other five fields are plain doubles.
 */
package co.zenbevo.android.lib.location.json

import co.zenbevo.android.lib.location.GPSLocationModel
import java.time.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import serialization.ZonedDateTimeSerializer

object GPSLocationModelSerializer : KSerializer<GPSLocationModel> {

    /**
     * Element order fixes the indices 0 to 5 used below. Reordering these lines without changing
     * the index numbers in both methods would map fields to the wrong properties.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("GPSLocationModel") {
        element<Double>("latitude")
        element<Double>("longitude")
        element("timestamp", ZonedDateTimeSerializer.descriptor)
        element<Double>("accuracy")
        element<Double>("elevation")
        element<Double>("bearing")
    }

    override fun deserialize(decoder: Decoder): GPSLocationModel {
        val input = decoder.beginStructure(descriptor)
        var latitude: Double? = null
        var longitude: Double? = null
        var dateTime: ZonedDateTime? = null
        var accuracy: Double? = null
        var elevation: Double? = null
        var bearing: Double? = null

        // Reads until DECODE_DONE, so fields may arrive in any order. If a field appears twice the
        // later value wins, and for the timestamp the earlier value is passed in as the old value.
        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                0 -> latitude = input.decodeDoubleElement(descriptor, 0)
                1 -> longitude = input.decodeDoubleElement(descriptor, 1)
                2 -> dateTime = input.decodeSerializableElement(
                    descriptor,
                    2,
                    ZonedDateTimeSerializer,
                    dateTime
                )
                3 -> accuracy = input.decodeDoubleElement(descriptor, 3)
                4 -> elevation = input.decodeDoubleElement(descriptor, 4)
                5 -> bearing = input.decodeDoubleElement(descriptor, 5)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> error("Unexpected index: $i")
            }
        }

        // A field missing from the input leaves its variable null, and error then throws
        // IllegalStateException here, before endStructure runs. All six fields are required and
        // none has a default.
        val result = GPSLocationModel(
            latitude = latitude ?: error("Required value was null."),
            longitude = longitude ?: error("Required value was null."),
            dateTime = dateTime ?: error("Required value was null."),
            accuracy = accuracy ?: error("Required value was null."),
            elevation = elevation ?: error("Required value was null."),
            bearing = bearing ?: error("Required value was null.")
        )

        input.endStructure(descriptor)
        return result
    }

    /**
     * Writes every field in index order 0 to 5, matching the descriptor, so the output always
     * carries all six fields.
     */
    override fun serialize(encoder: Encoder, value: GPSLocationModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.latitude)
        output.encodeDoubleElement(descriptor, 1, value.longitude)
        output.encodeSerializableElement(descriptor, 2, ZonedDateTimeSerializer, value.dateTime)
        output.encodeDoubleElement(descriptor, 3, value.accuracy)
        output.encodeDoubleElement(descriptor, 4, value.elevation)
        output.encodeDoubleElement(descriptor, 5, value.bearing)
        output.endStructure(descriptor)
    }
}
