package sync

import app.account.model.AccountSource2
import app.account.model.UserToken
import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import co.zenbevo.android.lib.account_api.preferences.models.ext.PreferenceModelExt
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import preferences.PreferencesApi

/**
 * The preferences server calls, made for the signed-in user ([userManager]) through the
 * "Preferences Api".
 */
class UrbanThingsPreferencesService(
    val userManager: AccountSource2,
    val api: PreferencesApi
) {
    /**
     * The server's preferences merged with the [local] ones: for each key the later-modified one
     * wins, and keys known on one side only are kept.
     */
    fun fetchUserPreferences(local: List<PreferenceModel>): Single<List<PreferenceModel>> =
        userManager.performWithToken { session: UserToken ->
            api.getPreferences(session.token.getBearerHeader(), session.user.accountId)
        }.map { response ->
            val merged = LinkedHashMap<String, PreferenceModel>()
            toPreferenceModels(response as List<PreferenceModelExt>).forEach { merged[it.key] = it }
            local.forEach { preference ->
                val remote = merged[preference.key]
                if (remote == null || remote.modifiedTimestamp.isBefore(preference.modifiedTimestamp)) {
                    merged[preference.key] = preference
                }
            }
            merged.values.toList()
        }

    fun toPreferenceModels(response: List<PreferenceModelExt>): List<PreferenceModel> = response.map {
        PreferenceModel(it.key, it.value, ZonedDateTime.parse(it.modifiedTimestamp, DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}
