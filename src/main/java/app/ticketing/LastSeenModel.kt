package app.ticketing

import app.store.PreferencesStore
import codec2.Descriptor
import codec2.Resolver

/**
 * Round-trips through ModelMapper.toMap and resolve, with the timestamp stored as a string.
 */
data class LastSeenModel(
    val id: String,
    val timestamp: Long
) {
    companion object {
        /** The store codec: [ModelMapper]'s map form; the store's get with it gives the model typed. */
        fun serializer(): LastSeenModelSerializer = LastSeenModelSerializer
    }
}

/** LastSeenModel's store codec: writes through [ModelMapper]'s Descriptor side. */
object LastSeenModelSerializer : Descriptor by ModelMapper.errorMapper

/** Reads a stored [LastSeenModel] back (ModelMapper resolves the map); null when none is stored. */
operator fun PreferencesStore.get(key: String, serializer: LastSeenModelSerializer): LastSeenModel? =
    get(key, ModelMapper.errorMapper as Resolver) as LastSeenModel?
