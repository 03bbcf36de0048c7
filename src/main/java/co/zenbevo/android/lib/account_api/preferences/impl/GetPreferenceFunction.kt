/*
 * Picks the preference with a given key out of an optional list of preferences, as a switchMap
 * step that emits exactly one value.
 */
package co.zenbevo.android.lib.account_api.preferences.impl

import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

class GetPreferenceFunction(
    private val manager: ZenbeVoPreferencesManager,
    private val key: String
) : Function<Optional<List<PreferenceModel>>, ObservableSource<Optional<PreferenceModel>>> {
    override fun apply(value: Optional<List<PreferenceModel>>): Observable<Optional<PreferenceModel>> {
        // An empty Optional stays empty, and a list without the key also gives an empty Optional,
        // because map turns the null from firstOrNull into empty.
        return Observable.just(value.map {
            it.firstOrNull { pref -> pref.key == key }
        })
    }
}
