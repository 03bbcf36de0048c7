/*
 * Builds the settings sections from six live sources and publishes each rebuilt list through
 * viewState. The constructor joins three stored switches, hybrid distance units, accessibility
 * mode and the stored user info. From then on, any change rebuilds every section. MultiDispatch
 * does the building; the account reaches it only as the result of isValid(). Switch changes go to
 * SettingChangeHandler. The subscription lives in disposables until onCleared.
 */
package app.lambdas2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.account.model.AccountSource2
import app.account.model.UserInfo
import app.interop.MultiDispatch
import app.util2.PreferenceObservables
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.kotlin.subscribeBy
import preferences.ClockService
import components.ComponentHolder
import account.AccountSource
import co.zenbevo.android.lib.persistence.store.StoreManager
import store.StoreProvider

class SettingsViewModel2(
    application: Application,
    accountManager: AccountSource2,
    val preferences: ClockService,
    val accountSource: AccountSource,
    private val settingsSource: ComponentHolder,
    val analytics: StoreManager
) : SettingsBaseViewModel(application) {

    /**
     * Holds the combined subscription, so onCleared can release the preference and account
     * streams.
     */
    val disposables = CompositeDisposable()
    override val viewState = MutableLiveData<ViewState>()

    /** The remote config the sections are built with. */
    val configProvider: ComponentHolder
        get() = settingsSource

    init {
        // preferences must be an ZenbeVoPreferencesManager, and accountManager an
        // ZenbeVoUserManager, or init throws ClassCastException.
        val preferencesManager = preferences as ZenbeVoPreferencesManager
        // combineLatest waits until each of the six sources has emitted once. If the stored user
        // info has not emitted yet, no ViewState is posted even after all five preferences have.
        val viewModelObservable: Observable<ViewState> = Observable.combineLatest(
                preferencesManager.observeBoolean("capture_boarding_location", true),
                preferencesManager.observeBoolean("send_boarding_notifications", true),
                preferencesManager.observeBoolean("receive_boarding_notifications", true),
                PreferenceObservables.observeHybridDistanceUnits(preferences),
                PreferenceObservables.observeAccessibilityMode(preferences),
                (accountManager as ZenbeVoUserManager).observeStoredUserInfo(),
                Function6 { captureBoardingLocation: Boolean, sendBoardingNotifications: Boolean, receiveBoardingNotifications: Boolean, first: Any, second: Any, account: Any ->
                    ViewState(createSections(captureBoardingLocation, sendBoardingNotifications, receiveBoardingNotifications, first, second, account))
                })

        // postValue accepts emissions from any thread. Values posted in quick succession may be
        // merged, and observers then see only the latest.
        disposables.add(viewModelObservable.subscribeBy(onNext = {
            viewState.postValue(it)
        }))
    }

    /** The settings sections for the current switch values; account decides the signed-in ones. */
    private fun createSections(
        captureBoardingLocation: Boolean,
        sendBoardingNotifications: Boolean,
        receiveBoardingNotifications: Boolean,
        hybridDistanceUnits: Any,
        accessibilityMode: Any,
        account: Any
    ): List<Section> = (MultiDispatch(0, this).apply(
        captureBoardingLocation,
        sendBoardingNotifications,
        receiveBoardingNotifications,
        hybridDistanceUnits as Boolean,
        accessibilityMode as Boolean,
        (account as UserInfo).isValid()
    ) as ViewState).sections

    /** A switch's new value, stored and synced as the settings screen handles it. */
    override fun onBooleanChanged(setting: BooleanSetting, checked: Boolean) {
        // A new handler is built around this ViewModel for each change, then called with the
        // setting's key and the new state.
        travel.nornerio.app.activities.settings.composable.SettingChangeHandler(this)(setting.key, checked)
    }

    override fun onCleared() {
        // Disposing stops further emissions from reaching viewState once the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
