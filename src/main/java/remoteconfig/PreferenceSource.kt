package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * One value that a RemoteConfigStore holds for a key: a Firebase Remote Config value (kind 0) or a
 * fixed string (kind 1). Each reader gives null when the value does not read as its type.
 */
class PreferenceSource(private val kind: Int, private val value: Any) {

    fun stringValue(): String? = when (kind) {
        0 -> (value as FirebaseRemoteConfigValue).asString()
        else -> value as String
    }

    fun asString(): String? = stringValue()

    fun asLong(): Long? = stringValue()?.trim()?.toLongOrNull()

    fun asDouble(): Double? = stringValue()?.trim()?.toDoubleOrNull()

    // The words Firebase Remote Config reads as true or false
    fun asBoolean(): Boolean? = when (stringValue()?.trim()?.lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        "0", "false", "f", "no", "n", "off", "" -> false
        else -> null
    }
}
