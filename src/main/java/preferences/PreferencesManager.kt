package preferences

import app.store.PreferencesStore
import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

/**
 * The user's preferences (ZenbeVoPreferencesManager): kept in the user store while signed in and
 * in the device store otherwise, and synced with the server.
 */
interface PreferencesManager {
    /** The preference [key] as it changes; an empty Optional while unset, when [shouldCreate]. */
    fun getPreference(key: String, shouldCreate: Boolean): Observable<Optional<PreferenceModel>>

    /** A switch setting as it changes: its stored text read as a boolean, [default] while unset. */
    fun observeBoolean(key: String, default: Boolean): Observable<Boolean>

    /** The store that holds the preferences now. */
    fun store(): PreferencesStore
}
