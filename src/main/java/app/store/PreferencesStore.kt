/*
 * Saves values in Android shared preferences as JSON and lets callers observe single keys. put
 * turns a value into a map through a Descriptor, converts the map to a JSON tree, and saves it as
 * text inside a wrapper together with the encoder's version. get reverses these steps and hands
 * the map and the stored version to a Resolver. One observable per key is kept in a concurrent
 * map, and put and remove pass the new value, or null, to that key's current subscription after
 * committing.
 */
package app.store

import android.content.Context
import codec2.Descriptor
import codec2.Resolver
import co.zenbevo.android.lib.persistence.store.impl.SharedPreferencesObservable
import co.zenbevo.android.lib.persistence.store.impl.ZenbeVoSharedPreferencesStore.SharedPreferencesObjectWrapper
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.util.concurrent.ConcurrentSkipListMap
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import context.ContextProvider
import appcontext.ContextHolder

class PreferencesStore(
    path: String,
    context: ContextProvider,
) {
    /**
     * Separators become underscores because preference file names cannot contain one, so
     * "zenbevo/insecure/global" becomes "zenbevo_insecure_global".
     */
    val preferences =
        (context as ContextHolder).context.let { contextProvider ->
            contextProvider.getSharedPreferences(path.replace(File.separator, "_"), Context.MODE_PRIVATE)
        }

    private val entries =
        ConcurrentSkipListMap<String, SharedPreferencesObservable>()

    /** The observed keys and their observables, which a cleared store tells of the removal. */
    val observables: Map<String, SharedPreferencesObservable> get() = entries

    /** The value stored under [key], decoded by [decoder], as [get]. */
    fun read(key: String, decoder: Resolver): Any? = get(key, decoder)

    /**
     * Returns null both when the key is absent and when the wrapper or its inner data fails to
     * parse, so callers cannot tell these cases apart.
     */
    operator fun get(key: String, decoder: Resolver): Any? {
        return try {
            val str = preferences.getString(key, null) ?: return null
            val obj = Json.decodeFromString(
                SharedPreferencesObjectWrapper.serializer(),
                str
            )
            // The wrapper's data is itself JSON text, so it is decoded a second time and then
            // converted to plain Kotlin values before the Resolver sees it.
            return decoder.resolve(
                jsonObjectToMap(
                    Json.decodeFromString(
                        JsonObject.serializer(),
                        obj.data
                    )
                ), obj.version
            )
        } catch (ex: SerializationException) {
            null
        }
    }

    /** The text stored under [key] (the "value" of its stored object), or null when there is none. */
    fun retrieve(key: String): String? = get(key, Resolver { map, _ -> map["value"] }) as String?

    fun observe(key: String, decoder: Resolver): Observable<Any> {
        // Another thread may register an entry first; that one wins
        val entry =
            entries.get(key) ?: SharedPreferencesObservable(this, key, decoder).let {
                entries.putIfAbsent(key, it) ?: it
            }
        // Every observer of a key receives this entry's shared observable.
        return entry.shared.value as Observable<Any>
    }

    fun remove(key: String) {
        preferences.edit().also {
            // commit writes synchronously, so the removal is saved before observers are told.
            it.remove(key)
        }.commit()

        entries[key]?.subscription?.emit(null)
    }

    fun put(key: String, value: Any?, encoder: Descriptor) {
        // A null value is not saved as JSON null. It deletes the key instead.
        if (value != null) {
            preferences.edit().also { edit ->
                edit.putString(
                    key,
                    Json.encodeToString(
                        SharedPreferencesObjectWrapper.serializer(),
                        SharedPreferencesObjectWrapper(
                            encoder.version,
                            toJson(encoder.toMap(value)).toString()
                        )
                    )
                )
            }.commit()
            // Observers receive the value as passed in, not a copy decoded back from storage.
            entries[key]?.subscription?.emit(value)
        } else {
            remove(key)
        }
    }

    companion object {
        /** The key of the text shown for the payment card used last. */
        const val LastPaymentCard = "last_payment_card"

        /**
         * The primitive checks run in order: "true" in quotes stays a String, 5 becomes an Int,
         * 3000000000 becomes a Long, 1.5 becomes a Double, and JSON null fails every check and
         * gives null.
         */
        private fun fromJson(json: JsonElement): Any? {
            return when (json) {
                is JsonPrimitive -> {
                    // Quoted strings first, then booleans, ints and wider numbers
                    (if (json.isString) json.content else null)
                        ?: json.booleanOrNull
                        ?: json.intOrNull
                        ?: json.longOrNull
                        ?: json.content.toDoubleOrNull()
                }
                is JsonObject -> jsonObjectToMap(json)
                is JsonArray ->
                    json.map { item -> fromJson(item) }
            }
        }

        private fun jsonObjectToMap(json: JsonObject): Map<String, Any?> =
            json.mapValues {
                fromJson(it.value)
            }

        private fun toJson(value: Any?): JsonElement {
            // A null or any unsupported type becomes JsonNull. Because fromJson reads that back as
            // null, such values do not survive a round trip.
            return when (value) {
                is Number ->
                    JsonPrimitive(value)
                is Boolean ->
                    JsonPrimitive(value)
                is String ->
                    JsonPrimitive(value)
                is Array<*> ->
                    JsonArray(
                        value.map {
                            toJson(it)
                        }
                    )
                is List<*> ->
                    JsonArray(
                        value.map {
                            toJson(it)
                        }
                    )
                is Map<*, *> -> JsonObject(
                    value.entries.mapNotNull {
                        val key = it.key
                        // Entries whose key is not a String are dropped from the object.
                        if (key is String) {
                            key to toJson(it.value)
                        } else {
                            null
                        }
                    }.toMap()
                )
                is JsonElement ->
                    value
                else ->
                    JsonNull
            }
        }
    }
}
