package preferences

import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import codec2.Descriptor
import codec2.Resolver
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Stores the user's preference list ("USER_PREFERENCES") as a list of key, value and ISO
 * modification time. Only version 0 is read; an entry that can't be read drops the whole list.
 */
object UserPreferencesAdapter : Descriptor, Resolver {

    override fun getVersion(): Int = 0

    override fun toMap(dto: Any): Map<String, Any?> = mapOf(
        "list" to (dto as List<PreferenceModel>).map {
            mapOf(
                "key" to it.key,
                "value" to it.value,
                "modified" to it.modifiedTimestamp.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            )
        }
    )

    override fun resolve(map: Map<*, *>, i: Int): List<PreferenceModel>? {
        if (i != 0) return null
        val list = map["list"] as? List<Map<*, *>> ?: return null
        return try {
            list.map {
                PreferenceModel(
                    it["key"] as? String ?: return null,
                    it["value"] as? String ?: return null,
                    ZonedDateTime.parse(it["modified"] as? String ?: return null, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                )
            }
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
