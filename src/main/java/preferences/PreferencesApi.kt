package preferences

import co.zenbevo.android.lib.account_api.preferences.models.ext.PreferenceModelExt
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/** "Preferences Api": the signed-in user's stored preferences. The token goes as the Authorization header. */
interface PreferencesApi {
    @GET("/accounts/{accountId}/preferences")
    fun getPreferences(@Header("Authorization") token: String, @Path("accountId") accountId: String): Single<List<PreferenceModelExt>>

    /** Stores [preferences] and answers with the preferences the server now holds. */
    @PUT("/accounts/{accountId}/preferences")
    fun updatePreferences(
        @Header("Authorization") token: String,
        @Path("accountId") accountId: String,
        @Body preferences: List<PreferenceModelExt>
    ): Single<List<PreferenceModelExt>>
}
