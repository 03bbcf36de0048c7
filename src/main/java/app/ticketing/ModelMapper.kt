/*
 * Packs several small mapping roles into one class: an Rx Function whose behaviour the constructor
 * kind picks, a BiFunction that returns its second argument unchanged, and a Descriptor/Resolver
 * codec that turns a LastSeenModel into a string map and back. LastSeenModelSerializer delegates
 * to errorMapper for the codec side. The companion holds one shared instance per kind, from zero
 * to seven.
 */
package app.ticketing

import android.graphics.drawable.Drawable
import app.resource.Failure
import app.resource.Success
import app.resource.ValueHolder
import codec2.Descriptor
import codec2.Resolver
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever

// One class backs several small mappers; `kind` selects which one this instance is.
class ModelMapper(val kind: Int) : Descriptor, Resolver,
    BiFunction<Long, ValueHolder<*>, ValueHolder<*>>, Function<Any, Any> {

    /**
     * Kinds 0, 1, 4 and any other value wrap the input in a Failure, which throws
     * ClassCastException unless it is a Throwable. Kinds 2 and 5 cast it to Drawable and return an
     * observable that never emits. Kinds 3 and 6 wrap the Drawable in a Success QrCode.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> Failure<Nothing>(error = value as Throwable)
            1 -> Failure<Nothing>(error = value as Throwable)
            2 -> {
                value as Drawable
                ObservableNever.INSTANCE
            }
            3 -> Success(QrCode(value as Drawable))
            4 -> Failure<Nothing>(error = value as Throwable)
            5 -> {
                value as Drawable
                ObservableNever.INSTANCE
            }
            6 -> Success(QrCode(value as Drawable))
            else -> Failure<Nothing>(error = value as Throwable)
        }
    }

    override fun apply(ignored: Long, tickets: ValueHolder<*>): ValueHolder<*> {
        return tickets
    }

    override fun getVersion(): Int {
        return 0
    }

    /**
     * Yields a model only when i is 0 and the map has both id and timestamp, otherwise null. For
     * example, id "a" and timestamp "42" give LastSeenModel("a", 42). A non-numeric timestamp
     * makes toLong throw.
     */
    override fun resolve(map: Map<*, *>, i: Int): LastSeenModel? {
        var model: LastSeenModel? = null
        if (i == 0) {
            val linkedHashMap = map as LinkedHashMap<*, *>
            val id = linkedHashMap["id"]?.toString()
            if (id != null) {
                val timestamp = linkedHashMap["timestamp"]?.toString()
                if (timestamp != null) {
                    model = LastSeenModel(id, timestamp.toLong())
                }
            }
        }
        return model
    }

    /**
     * The inverse of resolve, which stores the timestamp as its decimal string.
     */
    override fun toMap(item: Any): Map<String, String> {
        item as LastSeenModel
        return mapOf("id" to item.id, "timestamp" to item.timestamp.toString())
    }

    companion object {
        @JvmField
        val errorMapper = ModelMapper(0)

        @JvmField
        val fallbackErrorMapper = ModelMapper(1)

        @JvmField
        val emptyMapper = ModelMapper(2)

        @JvmField
        val qrCodeMapper = ModelMapper(3)

        @JvmField
        val explicitErrorMapper = ModelMapper(4)

        @JvmField
        val emptyMapperAlt = ModelMapper(5)

        @JvmField
        val qrCodeMapperAlt = ModelMapper(6)

        @JvmField
        val errorMapperAlt = ModelMapper(7)
    }
}
