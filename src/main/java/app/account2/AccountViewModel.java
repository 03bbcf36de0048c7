package app.account2;

import app.account.model.AccountSource2;
import app.account.model.UserInfo;
import analytics.AnalyticsTracker;
import app.config2.ConfigProvider;
import components.ComponentHolder;
import app.config4.RemoteConfigSettings;
import app.config4.AppClientConfig;
import app.disruptions.SwitchLambda2;
import app.feature.AdsLoader;
import app.resource.Failure;
import app.util2.LiveDataConverter;
import app.util3.ObservableCombiner;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager;
import co.zenbevo.android.lib.lifecycle_utx.livedata.LiveDataExtensionsKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.time.Clock;

import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * Account screen view model. The constructor opens two subscriptions, and onCleared releases both.
 */
public final class AccountViewModel extends AccountViewModelBase {
    public final AccountSource2 accountApi;

    /** The account source under the name DispatchAction's kind 5 reads it (it logs out through it). */
    public AccountSource2 getUserManager() {
        return accountApi;
    }
    public final AdsLoader resourceProvider;
    public final Clock clock;
    public final MutableLiveData isLoading;
    /** Whether the account screen offers removing the ads (ViewStateMapper kind 0: allowed, and not bought yet). */
    public final MutableLiveData<Boolean> showRemoveAds = new MutableLiveData<>(Boolean.FALSE);
    public final BehaviorSubject stateSubject;
    public final CompositeDisposable disposables;
    public final LiveData<ViewState> liveState;
    public final ConfigProvider preferences;
    public final AnalyticsTracker analytics;
    public final ComponentHolder featureFlags;
    public UserInfo navigator;



    public AccountViewModel(
            AccountSource2 accountSource, AnalyticsTracker analytics, ConfigProvider configProvider,
            ComponentHolder featureFlags, AdsLoader adsLoader, Clock inClock) {
        this.accountApi = accountSource;
        this.analytics = analytics;
        this.preferences = configProvider;
        this.featureFlags = featureFlags;
        this.resourceProvider = adsLoader;
        this.clock = inClock;
        // Starts false; liveState is recomputed whenever this value or the user changes.
        this.isLoading = new MutableLiveData(Boolean.valueOf(false));
        this.stateSubject = BehaviorSubject.createDefault(Unit.INSTANCE);
        this.disposables = new CompositeDisposable();

        // Single-item seed stream, a Failure carrying an empty list, that is combined with stored
        // user info below.
        Observable initialMenu = iapService().observePurchases();

        // Casts to ZenbeVoUserManager, so passing any other AccountSource2 throws
        // ClassCastException here.
        Observable isLoadingObs = ((ZenbeVoUserManager) accountSource).observeStoredUserInfo();
        Observable loginState = ObservableCombiner.combine(initialMenu, isLoadingObs, new SwitchLambda2(18));


        // Added to disposables so that onCleared stops it.
        disposables.add(loginState.subscribe(new ViewStateMapper(this, 0)::invoke));

        // A second, independent subscription to the same stored user info stream, handled by
        // mapper mode 1.
        Observable userState = ((ZenbeVoUserManager) accountSource).observeStoredUserInfo();

        disposables.add(userState.subscribe(new ViewStateMapper(this, 1)::invoke));

        Observable liveUser = ((ZenbeVoUserManager) accountSource).observeUserChanges();
        // Mapped by ViewStateMapper mode 2 from the latest user change and isLoading value.
        this.liveState = androidx.lifecycle.Transformations.map(
                LiveDataExtensionsKt.combineLatest(LiveDataConverter.toLiveData(liveUser), this.showRemoveAds),
                new ViewStateMapper(this, 2));
    }

    @Override
    public final void onCleared() {
        // Stops the subscriptions registered in the constructor before the base class clears.
        this.disposables.dispose();
        super.onCleared();
    }

    /**
     * Signs the user out (the account screen's sign-out confirmation); isLoading holds true until
     * it ends, and the screen follows the stored user from there.
     */
    public final void signOut() {
        this.isLoading.postValue(Boolean.TRUE);
        this.disposables.add(this.accountApi.logout().subscribe(
                () -> this.isLoading.postValue(Boolean.FALSE),
                error -> this.isLoading.postValue(Boolean.FALSE)));
    }

    /**
     * Casts featureFlags to AppClientConfig; any other ComponentHolder throws ClassCastException.
     */
    public final RemoteConfigSettings getSettings() {
        RemoteConfigSettings config = ((AppClientConfig) this.featureFlags).getConfig();
        return config;
    }

    /**
     * Whether the user's adverts are removed: the remove-ads product bought (IapService) or the
     * account's noAdverts, as they change; the remove-ads dialog closes on true.
     */
    public final Observable<Boolean> getStateObservable() {
        String product = getSettings().getRemoveAdsProductId();
        return Observable.combineLatest(
                iapService().observePurchases().map(purchases -> purchases instanceof app.resource.Success
                        && ((java.util.List<co.zenbevo.android.lib.iap.model.IAPPurchase>) purchases.get()).stream().anyMatch(it -> it.getProductId().equals(product))),
                accountApi.observeStoredUserInfo().map(UserInfo::getNoAdverts),
                (bought, noAdverts) -> bought || noAdverts);
    }

    /** Restoring purchases: the purchases are read again from Play. */
    public final void refresh() {
        iapService().refresh();
    }

    /**
     * Buying ad removal through Play's purchase flow; a flow that ends not bought leaves the adverts
     * (the failure is only logged).
     */
    public final void purchase(Activity activity) {
        disposables.add(iapService().purchase(activity, getSettings().getRemoveAdsProductId()).subscribe(
                () -> { },
                error -> android.util.Log.i("AccountViewModel", "remove ads not bought: " + error)));
    }

    private static store.IapService iapService() {
        return org.koin.java.KoinJavaComponent.get(store.IapService.class);
    }
}
