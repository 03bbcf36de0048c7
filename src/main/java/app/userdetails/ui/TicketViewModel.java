/*
 * A ViewModel holding an AccountSource2, a LiveEvent, a loading flag that starts false, and a
 * CompositeDisposable for subscriptions.
 */
package app.userdetails.ui;

import androidx.lifecycle.MutableLiveData;

import app.account.model.AccountSource2;
import co.zenbevo.android.lib.lifecycle_utx.livedata.LiveEvent;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class TicketViewModel extends BaseViewModel {
    public final AccountSource2 config;
    public final CompositeDisposable disposables;
    public final LiveEvent changes = new LiveEvent();
    public final MutableLiveData isLoading = new MutableLiveData(Boolean.FALSE);

    public TicketViewModel(AccountSource2 accountSource2) {
        this.config = accountSource2;
        this.disposables = new CompositeDisposable();
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Disposes every subscription added to the CompositeDisposable before the ViewModel's own
        // cleanup runs.
        this.disposables.dispose();
        super.onCleared();
    }
}
