package app.manage.favourites;

import app.favourites.api.AnalyticsTracker;
import app.clock.ClockService;
import connectivity.ConnectivityMonitor;
import app.format.DistanceFormatBase;
import app.mapping.Dispatcher;
import app.util2.PackageUtil;
import app.util2.PreferenceObservables;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel;
import co.zenbevo.android.lib.location.GPSLocationModel;
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

/**
 * Both constructor subscriptions live in disposables until onCleared.
 */
public final class ManageFavouritesViewModel extends FavouritesListViewModel {

    public final AnalyticsTracker repository;
    public final ConnectivityMonitor preferences;
    public final Clock clock;
    public final DistanceFormatBase analytics;
    public final BehaviorSubject queryChanges = BehaviorSubject.create();
    public final BehaviorSubject refreshRequests = BehaviorSubject.create();
    public final MutableLiveData itemsLiveData = new MutableLiveData();
    /**
     * Holds false until something posts otherwise.
     */
    public final MutableLiveData<Boolean> loadingLiveData
            = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Seeded with an empty Optional, so subscribers get a value before any selection is made.
     */
    public final BehaviorSubject selectedSubject = BehaviorSubject.createDefault(Optional.empty());
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The favourite the manage screen deleted last, which the snackbar's undo puts back (refreshRequests). */
    public final BehaviorSubject getDeleteSubject() {
        return refreshRequests;
    }

    /** The favourites list the screen edits: the query list (queryChanges), typed. */
    @SuppressWarnings("unchecked")
    public final BehaviorSubject<List<FavouriteItemModel>> getFavourites() {
        return (BehaviorSubject<List<FavouriteItemModel>>) queryChanges;
    }

    /**
     * Same instance as itemsLiveData, not a copy.
     */
    public final MutableLiveData<List<FavouriteListItem>> items = itemsLiveData;
    
    /**
     * May be null; disposed and cleared in onCleared.
     */
    public Disposable pendingDisposable;

    /** The favourites repository (Koin serves FavouritesRepository as the favourites AnalyticsTracker). */
    public final AnalyticsTracker getFavouritesRepository() {
        return repository;
    }

    public ManageFavouritesViewModel(Application application, AnalyticsTracker repository, ConnectivityMonitor preferences,
                                     Clock clock, DistanceFormatBase analytics, ClockService clockService) {
        super(application);
        this.repository = repository;
        this.preferences = preferences;
        this.clock = clock;
        this.analytics = analytics;

        // Turns one element of the repository stream into a Single; its result goes to
        // OperatorListState.
        Single single = new ObservableElementAtSingle(PackageUtil.INSTANCE.asObservable(repository), 0, null);

        disposables.add(
                single.subscribeOn(Schedulers.io())
                        .subscribe(new FavouritesResultHandler(this, 3)::invoke)
        );

        // Combines query, selection and distance-unit streams through Dispatcher; results go to
        // OperatorListState.
        disposables.add(
                        Observable
                                .combineLatest(
                                        queryChanges,
                                        selectedSubject,
                                        PreferenceObservables.INSTANCE.observeHybridDistanceUnits(clockService), new Dispatcher(15, this)
                                )
                                .subscribeOn(Schedulers.io())
                        .subscribe(new FavouritesResultHandler(this, 1)::invoke)
        );
    }

    /** The current location (an Optional), as the favourites' result handler posts it. */
    public final BehaviorSubject getCurrentLocation() {
        return selectedSubject;
    }

    /** The location subscription the screen starts for this view model; disposed in onCleared. */
    public Disposable locationDisposable;

    /** The location manager: the connectivity monitor Koin serves is the ZenbeVoLocationManager. */
    public final ZenbeVoLocationManager getLocationManager() {
        return (ZenbeVoLocationManager) preferences;
    }

    /** A location fix: it becomes the current location the distances are measured from. */
    public final void onLocationChanged(GPSLocationModel location) {
        new FavouritesResultHandler(this, 2).invoke(location);
    }

    /**
     * The toolbar's save: the edited list is stored (FavouritesSaveFunction kind 0, which asks for a
     * sync); resultHandler gets the result, or the error.
     */
    public final void onAddPlaceClicked(Function1<Object, Unit> resultHandler) {
        disposables.add(
                queryChanges.firstOrError()
                        .flatMap(new FavouritesSaveFunction(this, 0))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultHandler::invoke, resultHandler::invoke)
        );
    }

    @Override
    public final void onCleared() {
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }

        Disposable pendingDisposable = this.pendingDisposable;

        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }

        // Nulled so a second onCleared does not touch the old disposable.
        this.pendingDisposable = null;
        disposables.dispose();
        // Called last, after this class's own subscriptions are disposed.
        super.onCleared();
    }

}
