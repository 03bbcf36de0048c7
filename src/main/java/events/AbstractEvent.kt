package events

import kotlinx.serialization.SerialFormat

/**
 * The serial format the Retrofit kotlinx-serialization converters encode and decode with (the
 * converter library's Serializer): [format] is a string format such as Json.
 */
open class AbstractEvent(@JvmField val format: SerialFormat)
