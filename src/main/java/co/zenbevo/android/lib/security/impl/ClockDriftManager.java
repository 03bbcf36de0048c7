/*
 * Holds clock drift state and reads trusted time. The constructor looks up the user preferences
 * store, then starts a callable on Schedulers.io() whose drift goes to ClockDriftForwarder.
 * fetchTrustedTime returns a Single that reads the time source on io threads, fails when the read
 * is empty, maps a value through ReservationAdapter and runs ActionConsumer on success.
 */
package co.zenbevo.android.lib.security.impl;

import agency.links.ActionConsumer;

import app.scheduling.WorkCallable;

import app.reservations2.ReservationAdapter;

import android.content.Context;

import app.components.AppComponents;

import components.TimeSource;

import app.store.PreferencesStore;

import app.store.StoreFactory;

import co.zenbevo.android.lib.persistence.store.StoreManager;

import reservations.ReservationSource;

import settings.SettingsStore;

import components.ComponentHolder;

import app.codec.ClockDrift;

import co.zenbevo.android.lib.persistence.store.StoreManager$StoreType;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSwitchIfEmptySingle;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.rxjava3.internal.operators.single.SingleError;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

/**
 * Keeps trusted-time state and starts loading it while being constructed. [store] is the remote
 * config (NTP server, refresh interval, windback limits), [userStore] holds the saved clock drift
 * model ("clock_drift_model"), and [driftSubject] publishes each drift.
 */
public final class ClockDriftManager implements AppComponents {
   public final Context context;
   public final ComponentHolder cache;
   /**
    * Made with no initial value, so a subscriber gets nothing until the first drift is emitted,
    * and after that it gets the latest one.
    */
   public final BehaviorSubject<ClockDrift> driftSubject;
   public final SettingsStore store;
   public final TimeSource timeSource;
   public final PreferencesStore userStore;

   public ClockDriftManager(Context context, SettingsStore store, ComponentHolder cache, TimeSource timeSource, StoreManager storeProvider) {
      this.context = context;
      this.store = store;
      this.cache = cache;
      this.timeSource = timeSource;
      CompositeDisposable disposable = new CompositeDisposable();
      BehaviorSubject subject = BehaviorSubject.create();
      this.driftSubject = subject;
      // The cast needs the given StoreManager to also be a StoreFactory, or construction throws
      // ClassCastException before any work is scheduled.
      PreferencesStore preferencesStore = ((StoreFactory)storeProvider).getStore(StoreManager$StoreType.USER);
      this.userStore = preferencesStore;
      // This work runs on Schedulers.io(), so the constructor returns before it ends; the result
      // goes to ClockDriftForwarder.
      Single single = new SingleFromCallable<>(new WorkCallable(10, this));
      Scheduler scheduler = Schedulers.io();
      // observeOn(io) keeps the forwarder on io threads too; because only a success consumer is
      // given, an error from the callable goes to RxJava's global error handler.
      disposable.add(single.subscribeOn(scheduler).observeOn(scheduler).subscribe(drift -> new ClockDriftForwarder(this).invoke((ClockDrift) drift)));
   }

   // Reads the time from the time source and fails when the source has none.
   public final Single<ClockDrift> fetchTrustedTime() {
      // The cast needs the injected TimeSource to also be a ReservationSource.
      ReservationSource source = (ReservationSource)this.timeSource;
      // MaybeFromCallable completes empty when the callable returns null; that is the no-time case
      // that becomes an error below. Nothing runs until the returned Single is subscribed, and
      // each subscription reads the source again.
      Maybe maybe = new MaybeFromCallable<>(new WorkCallable(7, source));
      Scheduler scheduler = Schedulers.io();
      Maybe subscribed = maybe.subscribeOn(scheduler).observeOn(scheduler);
      Single error = Single.error(new IllegalStateException("no time from source"));
      // The error Single is only subscribed when the Maybe completes empty, so the mapping runs
      // only for a real value.
      Single map = new MaybeSwitchIfEmptySingle<>(subscribed, error).map(new ReservationAdapter(7, this));
      ActionConsumer consumer = new ActionConsumer(15, this);
      // ActionConsumer runs for each successful value before the subscriber receives it; errors
      // pass by it.
      return new SingleDoOnSuccess(map, consumer);
   }
}
