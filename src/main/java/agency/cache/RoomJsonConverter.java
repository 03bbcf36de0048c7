/*
 * Decodes JSON text stored in Room columns back into transit model objects through one
 * kotlinx.serialization Json instance. Each method wraps the model's generated serializer, inside
 * a list serializer where the column holds an array, and the nullable variants also accept a null
 * column.
 */
package agency.cache;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import co.zenbevo.android.lib.agencies_api.impl.room.CustomLinkModelRoom;
import co.zenbevo.android.lib.transit_api.model.room.TransitIconModelRoom;
import co.zenbevo.android.lib.transit_api.model.room.TransitStopCustomLinkModelRoom;

import java.util.List;

public final class RoomJsonConverter {
    public final Json jsonFormat;

    /**
     * Either value of kind, 1 or any other, selects the same default Json, so kind does not change
     * decoding.
     */
    public RoomJsonConverter(int kind) {
        if (kind != 1) {
            this.jsonFormat = co.zenbevo.android.lib.json_utx.JsonUtxDefaults.defaultJson;
        } else {
            this.jsonFormat = co.zenbevo.android.lib.json_utx.JsonUtxDefaults.defaultJson;
        }
    }

    /**
     * Expects non-null JSON array text; malformed text makes kotlinx.serialization throw rather
     * than return an empty list.
     */
    public final List decodeStopCustomLinks(String json) {
        return (List) this.jsonFormat.decodeFromString(new ArrayListSerializer(TransitStopCustomLinkModelRoom.Companion.serializer()), json);
    }

    /**
     * A null column returns null without parsing, and getNullable also lets the literal JSON null
     * decode to null.
     */
    public final co.zenbevo.android.lib.transit_api.model.room.TransitIconModelRoom decodeIcon(String json) {
        if (json != null) {
            Json paymentTransformer = this.jsonFormat;
            return (TransitIconModelRoom) paymentTransformer.decodeFromString(BuiltinSerializersKt.getNullable(TransitIconModelRoom.Companion.serializer()), json);
        }
        return null;
    }

    public final List<CustomLinkModelRoom> decodeCustomLinks(String json) {
        if (json != null) {
            Json paymentTransformer = this.jsonFormat;
            return (List) paymentTransformer.decodeFromString(BuiltinSerializersKt.getNullable(new ArrayListSerializer(CustomLinkModelRoom.Companion.serializer())), json);
        }
        return null;
    }
}
