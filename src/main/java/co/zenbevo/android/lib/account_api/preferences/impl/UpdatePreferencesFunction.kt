/*
 * Pushes a list of preferences to the remote preferences service for the signed-in account and
 * turns the service's reply back into preference models, as a flatMap step of the sync worker.
 */
package co.zenbevo.android.lib.account_api.preferences.impl

import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import co.zenbevo.android.lib.account_api.preferences.models.ext.PreferenceModelExt
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.format.DateTimeFormatter
import sync.UrbanThingsPreferencesService

class UpdatePreferencesFunction(manager: ZenbeVoPreferencesManager) :
    Function<List<PreferenceModel>, SingleSource<List<PreferenceModel>>> {
    private val manager: ZenbeVoPreferencesManager

    init {
        this.manager = manager
    }

    /**
     * The returned Single and its mapping both run on the IO scheduler.
     */
    override fun apply(updatedPreferencesList: List<PreferenceModel>): SingleSource<List<PreferenceModel>> {
        // The manager's service must be an UrbanThingsPreferencesService, or this cast throws
        // ClassCastException.
        val service = manager.preferenceService as UrbanThingsPreferencesService
        // performWithToken supplies the session whose authorization header and account id address
        // the request.
        return service.userManager.performWithToken { session ->
            service.api.updatePreferences(
                session.token.authorizationHeader(),
                session.user.accountId,
                updatedPreferencesList.map {
                    // Each timestamp is sent as ISO offset text with its offset, such as
                    // T12:00:00+01:00 after the date part.
                    PreferenceModelExt(
                        it.key,
                        it.value,
                        it.modifiedTimestamp.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    )
                }
            )
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .map { response -> service.toPreferenceModels(response as List<PreferenceModelExt>) }
    }
}
