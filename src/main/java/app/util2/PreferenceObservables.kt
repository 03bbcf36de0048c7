package app.util2

import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesManager
import io.reactivex.rxjava3.core.Observable

/**
 * The settings that screens follow as they change, read from the preferences manager (the
 * switches of the settings screen: "hybrid_distance_units" and "accessibility_mode", both off
 * until set).
 */
object PreferenceObservables {

    @JvmStatic
    fun observeHybridDistanceUnits(preferences: Any): Observable<Boolean> =
        (preferences as ZenbeVoPreferencesManager).observeBoolean("hybrid_distance_units", false)

    @JvmStatic
    fun observeAccessibilityMode(preferences: Any): Observable<Boolean> =
        (preferences as ZenbeVoPreferencesManager).observeBoolean("accessibility_mode", false)
}
