/*
 * View model that relays the token-list stream of PelmeTorManager through a BehaviorSubject, maps
 * each emission with TravelTokenMapper, and passes the resulting ViewState to a SwitchFunction
 * bound to itself. Both subscriptions and any refresh go into one CompositeDisposable, which
 * onCleared disposes.
 */
package app.ticketing.state;

import androidx.lifecycle.MutableLiveData;

import app.dispatch8.SwitchFunction;

import travel.tokens.PelmeTorManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

public final class TravelTokenViewModel extends TravelTokenViewModelBase {
    public final MutableLiveData state;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PelmeTorManager source;

    public TravelTokenViewModel(PelmeTorManager source) {
        this.source = source;
        BehaviorSubject viewEvents = BehaviorSubject.create();
        // The state starts as a default ViewState, so observers see a value before the first
        // emission.
        this.state = new MutableLiveData(new ViewState());

        // The source is subscribed before the mapper; the BehaviorSubject keeps the latest value,
        // so an item emitted at once still reaches the subscription on the next line.
        this.disposables.add(source.tokenListStream().subscribe(viewEvents::onNext, viewEvents::onError, viewEvents::onComplete));

        this.disposables.add(viewEvents.map(TravelTokenMapper.INSTANCE).subscribe(new SwitchFunction(5, this)::invoke));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing stops the source relay, the mapping subscription and any refresh still in
        // flight.
        this.disposables.dispose();
    }

    /** Retry: fetches the registered tokens again; the list stream carries the new state or the failure. */
    @Override
    public final void refreshTokenList() {
        this.disposables.add(this.source.refreshRegisteredTokens().ignoreElement().onErrorComplete().subscribe());
    }
}
