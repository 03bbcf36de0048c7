package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

/** Serializes a map by its key and value serializers (kind 1: kotlinx's LinkedHashMap serializer). */
class MapEntrySerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>,
    val kind: Int
) : KSerializer<Map<K, V>> by MapSerializer(keySerializer, valueSerializer)
