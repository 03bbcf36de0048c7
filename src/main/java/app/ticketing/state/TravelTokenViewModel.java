package app.ticketing.state;

import androidx.lifecycle.MutableLiveData;

import app.dispatch8.SwitchFunction;

import app.tokens.TravelTokenSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class TravelTokenViewModel extends TravelTokenViewModelBase {
    public final MutableLiveData state;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final TravelTokenSource source;

    public TravelTokenViewModel(TravelTokenSource source) {
        this.source = source;
        BehaviorSubject viewEvents = BehaviorSubject.E();
        this.state = new MutableLiveData(new ViewState());

        // Source states feed a BehaviorSubject, which replays the latest state to new subscribers.
        source.states().subscribe(viewEvents);

        // Each state is mapped to a ViewState, and the subscription is kept for disposal.
        this.disposables.c(SubscribersKt.h(viewEvents.t(TravelTokenMapper.INSTANCE), null, new SwitchFunction(5, this), 3));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Ends the mapping subscription so no state arrives after the view model is cleared.
        this.disposables.d();
    }
}
